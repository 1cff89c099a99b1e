package unnamed;

/** Stands in for the host game's moving piston block. */
public class BlockPistonMoving extends Block {
    public BlockPistonMoving(int id) {
        super(id, Material.rock);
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
