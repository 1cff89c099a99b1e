package unnamed;

public class BlockTeracotta extends Block {
    
    public BlockTeracotta(int i, int j) {
        super(i, j, Material.e);
    }
    
    @Override
    public int a(int side, int meta) {
        // Meta lays out across rows of 8 in the texture grid: meta 10 gives bm + 2 + 16.
        int row = meta % 8;
        int col = meta / 8;
        return bm + row + col * 16;
    }
}
