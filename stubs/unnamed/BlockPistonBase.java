package unnamed;

/** Stands in for the host game's piston base block. */
public class BlockPistonBase extends Block {
    public BlockPistonBase(int id, int textureIndex, boolean sticky) {
        super(id, textureIndex, Material.rock);
    }

    /** The head's texture, which the moving head is drawn with: the base's own (106 sticky, 107 plain). */
    public int getFacing() {
        return this.textureIndex;
    }
}
