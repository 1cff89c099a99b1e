package unnamed;

/** Stands in for the host game's nether lava spring generator; the plain stand-in places nothing (generate returns false). */
public class LiquidGen extends WorldGenerator {
    public LiquidGen(int blockId) {
    }
}
