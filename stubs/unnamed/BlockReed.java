package unnamed;

/** Stands in for the host game's reed block. */
public class BlockReed extends Block {
    public BlockReed(int id, int textureIndex) {
        super(id, textureIndex, Material.plants);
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
