package unnamed;

/** Stands in for the host game's soul sand block. */
public class BlockSoulSand extends Block {
    public BlockSoulSand(int id, int textureIndex) {
        super(id, textureIndex, Material.sand);
    }
}
