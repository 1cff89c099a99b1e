package unnamed;

/** Stands in for the host game's cake block. */
public class BlockCake extends Block {
    public BlockCake(int id, int textureIndex) {
        super(id, textureIndex, Material.cake);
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
