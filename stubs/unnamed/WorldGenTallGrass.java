package unnamed;

/** Stands in for the host game's tall grass generator; the plain stand-in places nothing (generate returns false). */
public class WorldGenTallGrass extends WorldGenerator {
    /**
     * Block id and metadata are ignored, unlike the host game.
     */
    public WorldGenTallGrass(int blockId, int meta) {
    }
}
