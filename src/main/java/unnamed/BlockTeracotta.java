package unnamed;

public class BlockTeracotta extends Block {
    
    public BlockTeracotta(int i, int j) {
        super(i, j, Material.rock);
    }
    
    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta) {
        // Meta lays out across rows of 8 in the texture grid: meta 10 gives textureIndex + 2 + 16.
        int row = meta % 8;
        int col = meta / 8;
        return textureIndex + row + col * 16;
    }
}
