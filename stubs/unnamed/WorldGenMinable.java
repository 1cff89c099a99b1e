package unnamed;

/** Stands in for the host game's ore and dirt/gravel vein generator; the plain stand-in places nothing (generate returns false). */
public class WorldGenMinable extends WorldGenerator {
    /**
     * Block id and vein size are ignored, unlike the host game.
     */
    public WorldGenMinable(int blockId, int size) {
    }
}
