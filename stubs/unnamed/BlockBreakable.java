package unnamed;

/** Stands in for the host game's see-through block base (glass, ice, slime, grates). */
public class BlockBreakable extends Block {
    private final boolean renderSameNeighbours;

    protected BlockBreakable(int id, int textureIndex, Material material, boolean renderSameNeighbours) {
        super(id, textureIndex, material);
        this.renderSameNeighbours = renderSameNeighbours;
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    /** Hides a face that touches the same block, unless built to draw it. */
    @Override
    public boolean shouldSideBeRendered(IBlockAccess blockAccess, int x, int y, int z, int side) {
        if (!renderSameNeighbours && blockAccess.getBlockId(x, y, z) == blockID) {
            return false;
        }
        return super.shouldSideBeRendered(blockAccess, x, y, z, side);
    }
}
