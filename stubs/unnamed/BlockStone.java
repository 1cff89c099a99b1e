package unnamed;

/** Stands in for the host game's stone block. */
public class BlockStone extends Block {
    public BlockStone(int id, int textureIndex) {
        super(id, textureIndex, Material.rock);
    }
}
