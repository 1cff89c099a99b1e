package unnamed;

/** Stands in for the host game's flowing liquid block. */
public class BlockFlowing extends Block {
    public BlockFlowing(int id, Material material) {
        super(id, material);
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
