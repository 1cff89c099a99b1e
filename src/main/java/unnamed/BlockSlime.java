package unnamed;

public class BlockSlime extends jp {
    
    public BlockSlime(int i, int j) {
        super(i, j, Material.p, false);
        
        bB = 0.8F;
    }
    
    @Override
    public int b_() {
        return 1;
    }
    
    @Override
    public boolean b(IBlockAccess blockAccess, int i, int j, int k, int l) {
        // The face index l is mirrored as 1 - l before the parent check, so 0 and 1 swap.
        return super.b(blockAccess, i, j, k, 1 - l);
    }
    
    @Override
    public AxisAlignedBB e(World world, int i, int j, int k) {
        // The collision box is 0.125 lower than the block, so entities sink slightly.
        float height = 0.125F;
        return AxisAlignedBB.b((double)(i), (double)(j), (double)(k), (double)(i + 1), (double)(j + 1 - height), (double)(k + 1));
    }
}
