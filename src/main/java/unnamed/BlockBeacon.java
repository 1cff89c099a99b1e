/*
 * A non-opaque block backed by a TileEntityBeacon. It asks its tile to run updateBeacon when the
 * block is added and when a neighbor changes. When broken, it unregisters its position from
 * BeaconManager so that BeaconManager.isAffected no longer considers it.
 */
package unnamed;

public class BlockBeacon extends BlockContainer {
    
    public BlockBeacon(int id, int textureIndex, Material material) {
        super(id, textureIndex, material);
    }
    
    @Override
    public boolean isSolid()
    {
       return false;
    }

    @Override
    public boolean isOpaqueCube()
    {
       return false;
    }
    
    @Override
    public int getRenderType() {
       return -1;
    }
    
    @Override
    public TileEntity createTileEntity() {
        return new TileEntityBeacon();
    }
    
    @Override
    public void onBlockAdded(World world, int i, int j, int k) {
        // The tile entity exists only after super.onBlockAdded, so the beacon is updated afterwards.
        super.onBlockAdded(world, i, j, k);
        
        TileEntityBeacon te = (TileEntityBeacon)world.getBlockTileEntity(i, j, k);
        if (te != null) {
            te.updateBeacon();
        }
    }
    
    @Override
    public void breakBlock(World world, int i, int j, int k) {
        // Unregisters before super.breakBlock, and by position only, since BeaconManager ignores
        // the range when matching.
        BeaconManager.unregisterBeacon(world.worldInfo.getDimension(), i, j, k);
        
        super.breakBlock(world, i, j, k);
    }
    
    @Override
    public void neighborChanged(World world, int i, int j, int k, int id) {
        super.neighborChanged(world, i, j, k, id);
        
        // The tile may be absent, hence the null check; the cast expects any tile here to be a
        // TileEntityBeacon.
        TileEntityBeacon te = (TileEntityBeacon)world.getBlockTileEntity(i, j, k);
        if (te != null) {
            te.updateBeacon();
        }
    }
    
    
}
