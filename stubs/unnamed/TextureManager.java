package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * Stands in for the host game's texture manager (mc.renderEngine): gives each texture path an id,
 * binds it in GL when a display is up, and records the path of every bind.
 */
public class TextureManager {
    private final Map<String, Integer> ids = new HashMap<String, Integer>();
    private final List<String> paths = new ArrayList<String>();
    /** The paths bound, in order. */
    public final List<String> bound = new ArrayList<String>();
    /** The path bound last by any texture manager: GL has one current texture. */
    public static String current;

    public int getTexture(String path) {
        Integer id = ids.get(path);
        if (id == null) {
            paths.add(path);
            id = paths.size();
            ids.put(path, id);
        }
        return id;
    }

    public void bindTexture(int id) {
        current = id > 0 && id <= paths.size() ? paths.get(id - 1) : null;
        bound.add(current);
        if (Display.isCreated()) GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }
}
