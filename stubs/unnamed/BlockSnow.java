package unnamed;

/** Stands in for the host game's snow layer block. */
public class BlockSnow extends Block {
    public BlockSnow(int id, int textureIndex) {
        super(id, textureIndex, Material.snow);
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
