package unnamed;

public class BlockBeacon extends BlockContainer {
    
    public BlockBeacon(int i, int j, Material m) {
        super(i, j, m);
    }
    
    @Override
    public boolean c()
    {
       return false;
    }

    @Override
    public boolean d()
    {
       return false;
    }
    
    @Override
    public int b() {
       return -1;
    }
    
    @Override
    public TileEntity a_() {
        return new TileEntityBeacon();
    }
    
    @Override
    public void c(World world, int i, int j, int k) {
        // The tile entity exists only after super.c, so the beacon is updated afterwards.
        super.c(world, i, j, k);
        
        TileEntityBeacon te = (TileEntityBeacon)world.b(i, j, k);
        if (te != null) {
            te.updateBeacon();
        }
    }
    
    @Override
    public void b(World world, int i, int j, int k) {
        // The manager entry is removed before the tile goes away.
        BeaconManager.unregisterBeacon(world.x().i(), i, j, k);
        
        super.b(world, i, j, k);
    }
    
    @Override
    public void b(World world, int i, int j, int k, int id) {
        // Any change next to the beacon triggers an update, which may change its effect.
        super.b(world, i, j, k, id);
        
        TileEntityBeacon te = (TileEntityBeacon)world.b(i, j, k);
        if (te != null) {
            te.updateBeacon();
        }
    }
    
    
}
