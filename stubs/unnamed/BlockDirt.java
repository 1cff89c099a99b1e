package unnamed;

/** Stands in for the host game's dirt block. */
public class BlockDirt extends Block {
    public BlockDirt(int id, int textureIndex) {
        super(id, textureIndex, Material.ground);
    }
}
