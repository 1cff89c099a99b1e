package unnamed;

/** Stands in for the host game's redstone torch block. */
public class BlockRedstoneTorch extends BlockTorch {
    public BlockRedstoneTorch(int id, int textureIndex, boolean active) {
        super(id, textureIndex);
    }
}
