package unnamed;

/** Stands in for the host game's spring (single flowing liquid source) generator; the plain stand-in places nothing (generate returns false). */
public class WorldGenOreVein extends WorldGenerator {
    /**
     * The block id is ignored, unlike the host game.
     */
    public WorldGenOreVein(int blockId) {
    }
}
