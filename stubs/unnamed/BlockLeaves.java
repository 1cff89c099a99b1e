package unnamed;

/** Stands in for the host game's leaves block. */
public class BlockLeaves extends Block {
    public BlockLeaves(int id, int textureIndex) {
        super(id, textureIndex, Material.leaves);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
