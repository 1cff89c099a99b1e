package unnamed;

public class BlockSpongeWet extends Block {
    
    protected BlockSpongeWet(int i) {
        super(i, Material.k);
        
        bm = 138;
    }
    
    @Override
    public void c(World world, int i, int j, int k) {
        // Only where world.t.d is set does the sponge fizz and give off smoke, then turn into
        // Block.M.
        if (world.t.d) {
            world.a((double)i + 0.5D, (double)j + 0.5D, (double)k + 0.5D, "random.fizz", 0.5F, 2.6F + (world.r.nextFloat() - world.r.nextFloat()) * 0.8F);
            
            for (int l = 0; l < 8; l++) {
                world.a("explode", (double)i + Math.random(), (double)j + Math.random(), (double)k + Math.random(),
                        0.0D, 0.0D, 0.0D);
            }
            
            world.f(i, j, k, Block.M.bn);
        }
    }
}
