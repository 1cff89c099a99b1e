package unnamed;

/** Stands in for the host game's block with a tile entity (its table entry hasTileEntity[id] marks "has a tile"). */
public abstract class BlockContainer extends Block {
    protected BlockContainer(int id, Material material) {
        super(id, material);
        Block.hasTileEntity[id] = true;
    }

    protected BlockContainer(int id, int textureIndex, Material material) {
        super(id, textureIndex, material);
        Block.hasTileEntity[id] = true;
    }

    /** The tile-entity factory: called when the block is added to the world. */
    protected abstract TileEntity createTileEntity();

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        super.onBlockAdded(world, x, y, z);
        world.setBlockTileEntity(x, y, z, createTileEntity());
    }

    @Override
    public void breakBlock(World world, int x, int y, int z) {
        super.breakBlock(world, x, y, z);
        world.removeBlockTileEntity(x, y, z);
    }
}
