package unnamed;

/** Stands in for the host game's netherrack block. */
public class BlockNetherrack extends Block {
    public BlockNetherrack(int id, int textureIndex) {
        super(id, textureIndex, Material.rock);
    }
}
