package unnamed;

/** Stands in for the host game's portal block. */
public class BlockPortal extends Block {
    public BlockPortal(int id, int textureIndex) {
        super(id, textureIndex, Material.portal);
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
