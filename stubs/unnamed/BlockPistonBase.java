package unnamed;

/** Stands in for the host game's piston base block. */
public class BlockPistonBase extends Block {
    public BlockPistonBase(int id, int textureIndex, boolean sticky) {
        super(id, textureIndex, Material.rock);
    }

    /** The facing kept in the low three metadata bits, as last set; plain: 0. */
    public int getFacing() {
        return 0;
    }
}
