package unnamed;

public class BlockPoweredOre extends BlockSolid {
    
    public BlockPoweredOre(int id, int textureIndex) {
        super(id, textureIndex);
    }
    
    @Override
    public boolean canProvidePower() {
        // This block is a power source.
        return true;
    }
    
    @Override
    public boolean isProvidingStrongPower(IBlockAccess blockAccess, int i, int j, int k, int side) {
        // Every side is always powered, whatever touches it.
        return true;
    }
}
