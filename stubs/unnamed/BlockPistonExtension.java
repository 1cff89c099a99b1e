package unnamed;

/** Stands in for the host game's piston head block. */
public class BlockPistonExtension extends Block {
    public BlockPistonExtension(int id, int textureIndex) {
        super(id, textureIndex, Material.rock);
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    /** The head face texture for the next draw (PistonRenderer's retracting head). */
    public void setTextureIndex(int textureIndex) {
        this.textureIndex = textureIndex;
    }

    public void clearBounds() {
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
}
