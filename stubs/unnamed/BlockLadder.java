package unnamed;

/** Stands in for the host game's ladder block. */
public class BlockLadder extends Block {
    public BlockLadder(int id, int textureIndex) {
        super(id, textureIndex, Material.circuits);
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
