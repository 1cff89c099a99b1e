package unnamed;

/** Stands in for the host game's flower and mushroom patch generator; the plain stand-in places nothing (generate returns false). */
public class BlockPatchGen extends WorldGenerator {
    public BlockPatchGen(int blockId) {
    }
}
