package unnamed;

/** Stands in for the host game's solid metal/gem block. */
public class BlockSolid extends Block {
    public BlockSolid(int id, int textureIndex) {
        super(id, textureIndex, Material.iron);
    }
}
