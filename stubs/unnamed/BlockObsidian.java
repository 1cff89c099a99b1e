package unnamed;

/** Stands in for the host game's obsidian block. */
public class BlockObsidian extends Block {
    public BlockObsidian(int id, int textureIndex) {
        super(id, textureIndex, Material.rock);
    }
}
