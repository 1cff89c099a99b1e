package unnamed;

/** Stands in for the host game's trapdoor block. */
public class BlockTrapDoor extends Block {
    public BlockTrapDoor(int id, Material material) {
        super(id, 84, material);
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
