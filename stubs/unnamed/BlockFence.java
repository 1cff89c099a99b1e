package unnamed;

/** Stands in for the host game's fence block. */
public class BlockFence extends Block {
    public BlockFence(int id, int textureIndex) {
        super(id, textureIndex, Material.wood);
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
