package unnamed;

/** Stands in for the host game's still liquid block. */
public class BlockStationary extends Block {
    public BlockStationary(int id, Material material) {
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
