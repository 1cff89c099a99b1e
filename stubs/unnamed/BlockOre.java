package unnamed;

/** Stands in for the host game's ore block. */
public class BlockOre extends Block {
    public BlockOre(int id, int textureIndex) {
        super(id, textureIndex, Material.rock);
    }
}
