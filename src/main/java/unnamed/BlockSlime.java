package unnamed;

public class BlockSlime extends BlockBreakable {
    
    public BlockSlime(int i, int j) {
        super(i, j, Material.glass, false);
        
        friction = 0.8F;
    }
    
    @Override
    public int getRenderBlockPass() {
        return 1;
    }
    
    @Override
    public boolean shouldSideBeRendered(IBlockAccess blockAccess, int i, int j, int k, int l) {
        // The face index l is mirrored as 1 - l before the parent check, so 0 and 1 swap.
        return super.shouldSideBeRendered(blockAccess, i, j, k, 1 - l);
    }
    
    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int i, int j, int k) {
        // The collision box is 0.125 lower than the block, so entities sink slightly.
        float height = 0.125F;
        return AxisAlignedBB.getBoundingBox((double)(i), (double)(j), (double)(k), (double)(i + 1), (double)(j + 1 - height), (double)(k + 1));
    }
}
