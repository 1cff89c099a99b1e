/*
 * Light colours are held in one int array, filled at class load from a 16-wide, 288-tall image.
 * Each index packs a table number in bits 8 and up, an ambient level in bits 4 to 7 and a light
 * level in bits 0 to 3. The world-based lookups get the table from the world's provider, while the
 * named lookups fix it at 0, 15, 16 or 17. Lookups that take no ambient level read the ambient-0
 * row of their table.
 */
package unnamed;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/**
 * カラー管理
 */
public class ColorizerLight {

    /**
     * 288 rows of 16 pixels give 4608 entries, which is 18 tables of 256.
     */
    private static int[] lightBuffer = new int[288 * 16];

    static {
        try {
            BufferedImage bufferedImage = ImageIO.read(ColorizerLight.class.getResource("/misc/lightcolor.png"));
            // With a scansize of 16, pixel (x, y) lands at index y*16+x, so each table spans 16
            // image rows, one row per ambient level, with one column per light level.
            bufferedImage.getRGB(0, 0, 16, 288, lightBuffer, 0, 16);
        } catch (Exception e) {
            // On failure the stack trace is printed and the buffer keeps its allocated contents.
            e.printStackTrace();
        }
    }

    public static void setLightingColorizer(int[] colors) {
        // The new array replaces the loaded one and must cover every index that is used, up to
        // 17<<8|255 = 4607.
        lightBuffer = colors;
    }

    public static int getLightColor(World world, int ambientLight, int light) {
        int worldLightColorizerIndex = world.provider.getWorldLightColorizerIndex(world.skylightSubtracted);
        // Example: table 2, ambient 3 and light 5 give 512+48+5 = 565. Values outside 0 to 15
        // spill into the neighbouring fields.
        return lightBuffer[(worldLightColorizerIndex << 8 | ambientLight << 4 | light)];
    }

    public static int getLightColor(World world, int light) {
        int worldLightColorizerIndex = world.provider.getWorldLightColorizerIndex(world.skylightSubtracted);
        return lightBuffer[(worldLightColorizerIndex << 8 | light)];
    }

    public static int getLightColor(int ambientLight, int light, int table) {
        return lightBuffer[(table << 8 | ambientLight << 4 | light)];
    }

    public static int getLightColor(int light, int table) {
        return lightBuffer[(table << 8 | light)];
    }

    public static int getDaytimeLightColor(int ambientLight, int light) {
        return lightBuffer[(0 << 8 | ambientLight << 4 | light)];
    }

    public static int getDaytimeLightColor(int light) {
        return lightBuffer[(0 << 8 | light)];
    }

    public static int getVoidLightColor(int ambientLight, int light) {
        return lightBuffer[(15 << 8 | ambientLight << 4 | light)];
    }

    public static int getVoidBlockLightColor(int light) {
        return lightBuffer[(15 << 8 | light)];
    }
    public static int getVoidLightColor(int light) {
        return lightBuffer[(15 << 8 | light)];
    }

    public static int getHellLightColor(int ambientLight, int light) {
        return lightBuffer[(16 << 8 | ambientLight << 4 | light)];
    }

    public static int getHellBlockLightColor(int light) {
        return lightBuffer[(16 << 8 | light)];
    }
    public static int getHellLightColor(int light) {
        return lightBuffer[(16 << 8 | light)];
    }

    public static int getEndLightColor(int ambientLight, int light) {
        return lightBuffer[(17 << 8 | ambientLight << 4 | light)];
    }

    public static int getEndBlockLightColor(int light) {
        return lightBuffer[(17 << 8 | light)];
    }
    public static int getEndLightColor(int light) {
        return lightBuffer[(17 << 8 | light)];
    }
}
