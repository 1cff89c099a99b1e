package unnamed;

/**
 * Stands in for the host game's tile-entity renderer base: the dispatcher that set it up (its
 * world and texture manager), texture binding, the world hook and the draw call.
 */
public abstract class TileEntityRenderer {
    public TileEntityRendererDispatcher tileEntityDispatcher;

    /** Draws the tile entity with its block corner at the camera-relative x, y, z. */
    public abstract void renderTileEntityAt(TileEntity tileEntity, double x, double y, double z, float dt);

    protected void bindTextureByName(String path) {
        TextureManager textures = tileEntityDispatcher.renderEngine;
        textures.bindTexture(textures.getTexture(path));
    }

    /** Called by the dispatcher when a world is loaded. */
    public void setWorld(World world) {
    }
}
