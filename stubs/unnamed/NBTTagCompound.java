package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the host game's NBT compound tag: named values in a map. */
public class NBTTagCompound {
    private final Map<String, Object> tags = new HashMap<>();

    public boolean hasKey(String key) { return tags.containsKey(key); }

    public void setByte(String key, byte v) { tags.put(key, v); }
    public void setShort(String key, short v) { tags.put(key, v); }
    public void setInteger(String key, int v) { tags.put(key, v); }
    public void setFloat(String key, float v) { tags.put(key, v); }
    public void setDouble(String key, double v) { tags.put(key, v); }
    public void setString(String key, String v) { tags.put(key, v); }
    public void setBoolean(String key, boolean v) { tags.put(key, (byte) (v ? 1 : 0)); }
    public void setTag(String key, NBTTagCompound v) { tags.put(key, v); }
    public void setTag(String key, NBTTagList v) { tags.put(key, v); }

    private Number num(String key) {
        Object o = tags.get(key);
        return o instanceof Number ? (Number) o : 0;
    }

    public byte getByte(String key) { return num(key).byteValue(); }
    public short getShort(String key) { return num(key).shortValue(); }
    public int getInteger(String key) { return num(key).intValue(); }
    public float getFloat(String key) { return num(key).floatValue(); }
    public double getDouble(String key) { return num(key).doubleValue(); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }

    public String getString(String key) {
        Object o = tags.get(key);
        return o instanceof String ? (String) o : "";
    }

    public NBTTagCompound getCompoundTag(String key) {
        Object o = tags.get(key);
        return o instanceof NBTTagCompound ? (NBTTagCompound) o : new NBTTagCompound();
    }

    public NBTTagList getTagList(String key) {
        Object o = tags.get(key);
        return o instanceof NBTTagList ? (NBTTagList) o : new NBTTagList();
    }
}
