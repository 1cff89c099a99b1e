package unnamed;

public class BlockSpongeWet extends Block {
    
    protected BlockSpongeWet(int id) {
        super(id, Material.sponge);
        
        textureIndex = 138;
    }
    
    @Override
    public void onBlockAdded(World world, int i, int j, int k) {
        // Only in the hell world does the sponge fizz and give off smoke, then turn into a dry
        // sponge.
        if (world.provider.isHellWorld) {
            world.playSoundEffect(i + 0.5D, j + 0.5D, k + 0.5D, "random.fizz", 0.5F, 2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);
            
            for (int l = 0; l < 8; l++) {
                world.spawnParticle("explode", i + Math.random(), j + Math.random(), k + Math.random(),
                        0.0D, 0.0D, 0.0D);
            }
            
            world.setBlockWithNotify(i, j, k, Block.sponge.blockID);
        }
    }
}
