package unnamed;

/**
 * Stands in for the host game's entity renderer base: the shadow size, the render manager that
 * set it up, texture binding through the manager's texture manager, and the draw call that the
 * manager dispatches to (doRender).
 */
public abstract class EntityRenderer {
    public float shadowSize;
    public float shadowOpaque = 1.0F;
    public RenderManager renderManager;

    public abstract void doRender(Entity entity, double x, double y, double z, float yaw, float dt);

    protected void loadTexture(String path) {
        TextureManager textures = renderManager.renderEngine;
        textures.bindTexture(textures.getTexture(path));
    }

    /** Binds the skin at the URL, or the path when there is none; nothing is downloaded here. */
    protected void loadSkinOrTexture(String url, String path) {
        // url is ignored and the path is always bound. The host game binds the downloaded skin
        // once it is ready.
        loadTexture(path);
    }

    /** The font renderer of the render manager. */
    public FontRenderer getFontRenderer() {
        return renderManager.fontRenderer;
    }

    /** Draws the six faces of the box through the Tessellator. */
    public static void renderBoundingBox(AxisAlignedBB bb) {
        Tessellator t = Tessellator.instance;
        t.startDrawingQuads();
        double[][] faces = {
            {bb.minX, bb.minY, bb.minZ, bb.maxX, bb.minY, bb.minZ, bb.maxX, bb.maxY, bb.minZ, bb.minX, bb.maxY, bb.minZ},
            {bb.minX, bb.minY, bb.maxZ, bb.minX, bb.maxY, bb.maxZ, bb.maxX, bb.maxY, bb.maxZ, bb.maxX, bb.minY, bb.maxZ},
            {bb.minX, bb.minY, bb.minZ, bb.minX, bb.maxY, bb.minZ, bb.minX, bb.maxY, bb.maxZ, bb.minX, bb.minY, bb.maxZ},
            {bb.maxX, bb.minY, bb.minZ, bb.maxX, bb.minY, bb.maxZ, bb.maxX, bb.maxY, bb.maxZ, bb.maxX, bb.maxY, bb.minZ},
            {bb.minX, bb.minY, bb.minZ, bb.minX, bb.minY, bb.maxZ, bb.maxX, bb.minY, bb.maxZ, bb.maxX, bb.minY, bb.minZ},
            {bb.minX, bb.maxY, bb.minZ, bb.maxX, bb.maxY, bb.minZ, bb.maxX, bb.maxY, bb.maxZ, bb.minX, bb.maxY, bb.maxZ}};
        for (double[] f : faces) {
            for (int i = 0; i < 12; i += 3) t.addVertex(f[i], f[i + 1], f[i + 2]);
        }
        t.draw();
    }
}
