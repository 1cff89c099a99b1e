package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the host game's entity render dispatcher: maps each entity class to the
 * project's renderer for it, gives each renderer this manager, holds the view angles, the viewer,
 * the texture manager and the font, and draws an entity through its renderer's doRender.
 */
public class RenderManager {
    public static RenderManager instance = new RenderManager();
    private final Map<Class<?>, EntityRenderer> entityRenderMap = new HashMap<Class<?>, EntityRenderer>();
    public float playerViewY;
    public float playerViewX;
    /** The viewing entity (MobRenderer's label range). */
    public EntityLivingBase viewingEntity;
    public TextureManager renderEngine = new TextureManager();
    public FontRenderer fontRenderer = new FontRenderer();

    private RenderManager() {
        register(EntityItem.class, new ItemBlockRenderer());
        register(Zombie.class, new RenderZombie());
        register(EntityCreeper.class, new PowerArmorLayer());
        register(EntitySheep.class, new SheepFurLayer(new MobModel(), new MobModel(), 0.7F));
        register(EntitySpider.class, new SpiderEyesRenderer());
        register(EntityHerobrine.class, new RenderHerobrine());
        // The wolf's renderer hands the model its tail angle where other mobs get their age in ticks
        // (ModelWolf pitches the tail by that argument).
        register(EntityWolf.class, new MobRenderer(new ModelWolf(), 0.5F) {
            protected float getAnimationTicks(EntityLivingBase entity, float dt) {
                return ((EntityWolf) entity).getTailRotation(dt);
            }
        });
    }

    private void register(Class<?> entityClass, EntityRenderer renderer) {
        entityRenderMap.put(entityClass, renderer);
        renderer.renderManager = this;
    }

    /** The renderer of the entity's class or of its nearest superclass that has one. */
    public EntityRenderer getEntityRenderObject(Entity entity) {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            EntityRenderer r = entityRenderMap.get(c);
            if (r != null) return r;
        }
        return null;
    }

    public void renderEntityWithPosYaw(Entity entity, double x, double y, double z, float yaw, float dt) {
        EntityRenderer r = getEntityRenderObject(entity);
        if (r != null) r.doRender(entity, x, y, z, yaw, dt);
    }
}
