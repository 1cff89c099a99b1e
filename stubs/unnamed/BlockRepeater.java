package unnamed;

/** Stands in for the host game's repeater block. */
public class BlockRepeater extends Block {
    public BlockRepeater(int id, boolean active) {
        super(id, 6, Material.circuits);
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
