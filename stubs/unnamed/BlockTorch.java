package unnamed;

/** Stands in for the host game's torch block. */
public class BlockTorch extends Block {
    public BlockTorch(int id, int textureIndex) {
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

    @Override
    public int getRenderType() {
        return 2;
    }

    /** A torch stands on a normal cube below or beside it. */
    @Override
    public boolean canBlockStay(World world, int x, int y, int z) {
        return world.isBlockNormalCube(x, y - 1, z) || world.isBlockNormalCube(x - 1, y, z) || world.isBlockNormalCube(x + 1, y, z)
                || world.isBlockNormalCube(x, y, z - 1) || world.isBlockNormalCube(x, y, z + 1);
    }
}
