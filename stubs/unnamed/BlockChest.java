package unnamed;

/** Stands in for the host game's chest block. */
public class BlockChest extends BlockContainer {
    public BlockChest(int id) {
        super(id, 26, Material.wood);
    }

    @Override
    protected TileEntity createTileEntity() {
        return new TileEntityChest();
    }
}
