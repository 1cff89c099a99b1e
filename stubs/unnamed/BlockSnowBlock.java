package unnamed;

/** Stands in for the host game's snow block. */
public class BlockSnowBlock extends Block {
    public BlockSnowBlock(int id, int textureIndex) {
        super(id, textureIndex, Material.craftedSnow);
    }
}
