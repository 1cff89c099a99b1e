package unnamed;

/** Stands in for the host game's mob spawner block. */
public class BlockMobSpawner extends BlockContainer {
    public BlockMobSpawner(int id, int textureIndex) {
        super(id, textureIndex, Material.rock);
    }

    @Override
    protected TileEntity createTileEntity() {
        return new TileEntityMobSpawner();
    }

    @Override
    public boolean isSolid() {
        return false;
    }
}
