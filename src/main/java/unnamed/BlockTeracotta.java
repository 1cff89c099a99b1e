package unnamed;

public class BlockTeracotta extends Block {
    
    public BlockTeracotta(int id, int textureIndex) {
        super(id, textureIndex, Material.rock);
    }
    
    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta) {
        // Meta lays out across rows of 8 in the texture grid: meta 10 gives textureIndex + 2 + 16.
        int column = meta % 8;
        int row = meta / 8;
        return textureIndex + column + row * 16;
    }
}
