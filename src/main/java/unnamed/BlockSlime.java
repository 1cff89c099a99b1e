package unnamed;

public class BlockSlime extends BlockBreakable {
    
    public BlockSlime(int id, int textureIndex) {
        super(id, textureIndex, Material.glass, false);
        
        friction = 0.8F;
    }
    
    @Override
    public int getRenderBlockPass() {
        return 1;
    }
    
    @Override
    public boolean shouldSideBeRendered(IBlockAccess blockAccess, int i, int j, int k, int side) {
        // The face index side is mirrored as 1 - side before the parent check, so 0 and 1 swap.
        return super.shouldSideBeRendered(blockAccess, i, j, k, 1 - side);
    }
    
    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int i, int j, int k) {
        // The collision box is 0.125 lower than the block, so entities sink slightly.
        float height = 0.125F;
        return AxisAlignedBB.getBoundingBox(i, j, k, i + 1, j + 1 - height, k + 1);
    }
}
