package unnamed;

/**
 * Stands in for the host game's wolf, the tameable animal (the project's EntityTameable) that
 * ModelWolf draws: angry, sitting, wet, and its tail raised by health once tamed. It is fed bones.
 */
public class EntityWolf extends EntityTameable {
    public boolean angry;
    public boolean sitting;
    private boolean wet;

    public EntityWolf(World world) {
        super(world);
        this.texture = "/mob/wolf.png";
        this.setSize(0.8F, 0.8F);
    }

    public int getFavoriteFoodID() {
        return Item.bone.itemID;
    }

    public void onUpdate() {
        super.onUpdate();
        this.wet = this.isInWater();
    }

    public boolean isAngry() {
        return this.angry;
    }

    public boolean isSitting() {
        return this.sitting;
    }

    public boolean isWet() {
        return this.wet;
    }

    /** Darkening of the wet coat: 0.75 while wet. */
    public float getShadingWhenWet(float partialTicks) {
        // A fixed value while wet. The host game's shading eases back toward 1 as the wolf shakes
        // dry.
        return this.wet ? 0.75F : 1.0F;
    }

    /** Tail angle: up when angry, by health once tamed, low otherwise. */
    public float getTailRotation(float partialTicks) {
        if (this.angry) {
            return 1.5F;
        }
        return this.isTamed() ? (0.55F - (20 - this.health) * 0.02F) * (float) Math.PI : 0.2F * (float) Math.PI;
    }

    /** The sideways tilt of the head while it begs for food (the stand-in does not beg). */
    public float getHeadTilt(float partialTicks) {
        return 0.0F;
    }

    /** The roll of the body parts while shaking off water (the stand-in does not shake). */
    public float interpolateRotation(float partialTicks, float offset) {
        return 0.0F;
    }

    public void writeEntityToNBT(NBTTagCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setBoolean("Angry", this.angry);
        tag.setBoolean("Sitting", this.sitting);
    }

    public void readEntityFromNBT(NBTTagCompound tag) {
        super.readEntityFromNBT(tag);
        this.angry = tag.getBoolean("Angry");
        this.sitting = tag.getBoolean("Sitting");
    }
}
