package unnamed;

/** Stands in for the host game's rail block. */
public class BlockRail extends Block {
    /**
     * Powered is ignored; the game's rail keeps it.
     */
    public BlockRail(int id, int textureIndex, boolean powered) {
        super(id, textureIndex, Material.circuits);
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
        return null;
    }
}
