package unnamed;

/** Stands in for the host game's dead bush generator; the plain stand-in places nothing (generate returns false). */
public class WorldGenMushroom extends WorldGenerator {
    /**
     * The block id is ignored, unlike the host game.
     */
    public WorldGenMushroom(int blockId) {
    }
}
