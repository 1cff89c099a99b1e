package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the host game's tile-entity render dispatcher: maps each tile-entity class to the
 * project's renderer for it, gives each renderer this dispatcher, passes a newly loaded world on
 * to them, and draws a tile entity through its renderer at camera-relative coordinates.
 */
public class TileEntityRendererDispatcher {
    public static TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();
    private final Map<Class<?>, TileEntityRenderer> specialRendererMap = new HashMap<Class<?>, TileEntityRenderer>();
    public World worldObj;
    public TextureManager renderEngine = RenderManager.instance.renderEngine;

    private TileEntityRendererDispatcher() {
        register(PistonTileEntity.class, new PistonRenderer());
        register(TileEntityBeacon.class, new RenderBeacon());
        register(TileEntityArmorStand.class, new TileEntityArmorStandRenderer());
        register(TileEntityToolMount.class, new TileEntityToolMountRenderer());
    }

    private void register(Class<?> tileClass, TileEntityRenderer renderer) {
        specialRendererMap.put(tileClass, renderer);
        renderer.tileEntityDispatcher = this;
    }

    public TileEntityRenderer getSpecialRendererForEntity(TileEntity tileEntity) {
        for (Class<?> c = tileEntity == null ? null : tileEntity.getClass(); c != null; c = c.getSuperclass()) {
            TileEntityRenderer r = specialRendererMap.get(c);
            if (r != null) return r;
        }
        return null;
    }

    public boolean hasSpecialRenderer(TileEntity tileEntity) {
        return getSpecialRendererForEntity(tileEntity) != null;
    }

    public void setWorld(World world) {
        worldObj = world;
        for (TileEntityRenderer r : specialRendererMap.values()) r.setWorld(world);
    }

    public void renderTileEntityAt(TileEntity tileEntity, double x, double y, double z, float dt) {
        TileEntityRenderer r = getSpecialRendererForEntity(tileEntity);
        if (r != null) r.renderTileEntityAt(tileEntity, x, y, z, dt);
    }
}
