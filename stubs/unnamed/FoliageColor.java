package unnamed;

/** Stands in for the host game's foliage colouriser: the basic grass/leaf tint for items. */
public class FoliageColor {
    public static int getBasicColor() {
        return 0x48B518;
    }
}
