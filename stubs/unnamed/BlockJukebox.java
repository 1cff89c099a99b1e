package unnamed;

/** Stands in for the host game's jukebox block. */
public class BlockJukebox extends Block {
    public BlockJukebox(int id, int textureIndex) {
        super(id, textureIndex, Material.wood);
    }
}
