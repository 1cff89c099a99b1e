package unnamed;

/** Stands in for the host game's stairs block. */
public class BlockStairs extends Block {
    public BlockStairs(int id, Block modelBlock) {
        super(id, modelBlock.textureIndex, modelBlock.blockMaterial);
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
