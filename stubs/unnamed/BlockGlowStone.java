package unnamed;

/** Stands in for the host game's glowstone block. */
public class BlockGlowStone extends Block {
    public BlockGlowStone(int id, int textureIndex, Material material) {
        super(id, textureIndex, material);
    }
}
