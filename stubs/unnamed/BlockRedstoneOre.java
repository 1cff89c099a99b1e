package unnamed;

/** Stands in for the host game's redstone ore block. */
public class BlockRedstoneOre extends Block {
    public BlockRedstoneOre(int id, int textureIndex, boolean glowing) {
        super(id, textureIndex, Material.rock);
    }
}
