package unnamed;

/** Stands in for the host game's furnace block. */
public class BlockFurnace extends BlockContainer {
    public BlockFurnace(int id, boolean lit) {
        super(id, 45, Material.rock);
    }

    protected TileEntity createTileEntity() {
        return new TileEntityFurnace();
    }

    /** Right-click opens the furnace's window. */
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player) {
        TileEntity te = world.getBlockTileEntity(x, y, z);
        if (te instanceof TileEntityFurnace) {
            player.openInventory((TileEntityFurnace) te);
        }
        return true;
    }
}
