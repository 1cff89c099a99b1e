package unnamed;

/** Stands in for the host game's clay block. */
public class BlockClay extends Block {
    public BlockClay(int id, int textureIndex) {
        super(id, textureIndex, Material.clay);
    }
}
