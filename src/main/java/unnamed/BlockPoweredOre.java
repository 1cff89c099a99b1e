package unnamed;

public class BlockPoweredOre extends l {
    
    public BlockPoweredOre(int i, int j) {
        super(i, j);
    }
    
    @Override
    public boolean f() {
        // f() returns true for this ore.
        return true;
    }
    
    @Override
    public boolean c(IBlockAccess blockAccess, int i, int j, int k, int side) {
        // Every face is always drawn, whatever touches it.
        return true;
    }
}
