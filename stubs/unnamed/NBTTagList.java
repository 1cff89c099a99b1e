package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the host game's NBT list tag (a list of compound tags here). */
public class NBTTagList {
    private final List<NBTTagCompound> tags = new ArrayList<>();

    public void appendTag(NBTTagCompound tag) { tags.add(tag); }
    public NBTTagCompound tagAt(int index) { return tags.get(index); }
    public int tagCount() { return tags.size(); }
}
