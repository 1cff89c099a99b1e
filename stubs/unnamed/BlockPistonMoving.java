package unnamed;

/** Stands in for the host game's moving piston block: a block with a tile entity, drawn by its tile's renderer alone. */
public class BlockPistonMoving extends Block {
    public BlockPistonMoving(int id) {
        super(id, Material.rock);
        Block.hasTileEntity[id] = true;
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public int getRenderType() {
        return -1;
    }
}
