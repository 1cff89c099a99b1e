package unnamed;

/** Stands in for the host game's detector rail block. */
public class BlockRailDetector extends BlockRail {
    public BlockRailDetector(int id, int textureIndex) {
        super(id, textureIndex, true);
    }
}
