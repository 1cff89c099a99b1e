package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * Stands in for the host game's texture manager (mc.renderEngine): gives each texture path an id,
 * binds it in GL when a display is up, and records the path of every bind. Made, it loads the
 * water colour image into WaterColor's map.
 */
public class TextureManager {
    private final Map<String, Integer> ids = new HashMap<String, Integer>();
    private final List<String> paths = new ArrayList<String>();
    /** The paths bound, in order. */
    public final List<String> bound = new ArrayList<String>();
    /** The path bound last by any texture manager: GL has one current texture. */
    public static String current;

    public TextureManager() {
        try {
            int[] map = new int[256 * 256];
            ImageIO.read(TextureManager.class.getResource("/misc/watercolor.png")).getRGB(0, 0, 256, 256, map, 0, 256);
            WaterColor.setColorMap(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getTexture(String path) {
        Integer id = ids.get(path);
        if (id == null) {
            paths.add(path);
            // Ids are 1-based positions in paths; the host game reads and uploads the image
            // instead.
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
