package unnamed;

/** Stands in for the host game's block material. */
public class Material {
    public static final Material air = new Material(false, false, false, true);
    public static final Material ground = new Material(true, true, false, false);
    public static final Material wood = new Material(true, true, false, false);
    public static final Material rock = new Material(true, true, false, false);
    public static final Material iron = new Material(true, true, false, false);
    public static final Material water = new Material(false, false, true, true);
    public static final Material lava = new Material(false, false, true, true);
    public static final Material leaves = new Material(true, false, false, false);
    public static final Material plants = new Material(false, false, false, false);
    public static final Material sponge = new Material(true, true, false, false);
    public static final Material cloth = new Material(true, true, false, false);
    public static final Material fire = new Material(false, false, false, true);
    public static final Material sand = new Material(true, true, false, false);
    public static final Material circuits = new Material(false, false, false, false);
    public static final Material glass = new Material(true, false, false, false);
    public static final Material tnt = new Material(true, true, false, false);
    public static final Material snow = new Material(false, false, false, true);
    public static final Material craftedSnow = new Material(true, true, false, false);
    public static final Material cactus = new Material(true, false, false, false);
    public static final Material clay = new Material(true, true, false, false);
    public static final Material pumpkin = new Material(true, true, false, false);
    public static final Material portal = new Material(false, false, false, false);
    public static final Material cake = new Material(true, false, false, false);
    public static final Material web = new Material(false, false, false, false);

    private final boolean solid;
    private final boolean blocksLight;
    private final boolean liquid;
    private final boolean replaceable;
    private int renderPass;

    private Material(boolean solid, boolean blocksLight, boolean liquid, boolean replaceable) {
        this.solid = solid;
        this.blocksLight = blocksLight;
        this.liquid = liquid;
        this.replaceable = replaceable;
        this.renderPass = liquid ? 1 : 0;
    }

    public boolean isLiquid() { return liquid; }
    public boolean isSolid() { return solid; }
    public boolean isReplaceable() { return replaceable; }
    public boolean blocksLight() { return blocksLight; }
    public int getRenderPass() { return renderPass; }
    public float getStepSpeedMultiplier() { return StepSpeedCategory.DEFAULT.speedMultiplier; }
    public float getParticleGravity() { return 1.0F; }

    /** Walking speed factors of the step-speed categories. */
    public enum StepSpeedCategory {
        FAST(1.2F), DEFAULT(1.0F);

        public final float speedMultiplier;

        StepSpeedCategory(float speedMultiplier) {
            this.speedMultiplier = speedMultiplier;
        }
    }
}
