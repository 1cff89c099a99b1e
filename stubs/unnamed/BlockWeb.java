package unnamed;

/** Stands in for the host game's cobweb block. */
public class BlockWeb extends Block {
    public BlockWeb(int id, int textureIndex) {
        super(id, textureIndex, Material.web);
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
