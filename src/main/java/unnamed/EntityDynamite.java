package unnamed;

/**
 * Thrown dynamite (ItemDynamite): flies from the thrower's eyes along the look direction, falls
 * under gravity, and blows up through Explosion where it first hits a block.
 */
public class EntityDynamite extends Entity {
    /** Explosion radius (TNT's is 4). */
    public static final float POWER = 2.0F;

    public EntityDynamite(World world, EntityLivingBase thrower) {
        super(world);
        setSize(0.25F, 0.25F);
        // Degrees to radians (pi/180).
        float yaw = thrower.rotationYaw * 0.017453292F;
        float pitch = thrower.rotationPitch * 0.017453292F;
        double eyeY = thrower.posY + thrower.getEyeHeight();
        // It starts 0.16 sideways from the thrower and 0.1 below eye height.
        setPositionAndRotation(thrower.posX - MathHelper.cos(yaw) * 0.16F, eyeY - 0.1D, thrower.posZ - MathHelper.sin(yaw) * 0.16F, thrower.rotationYaw, thrower.rotationPitch);
        double speed = 1.5D;
        // The launch speed is 1.5 along the look vector. Pitch 90 gives motionY -1.5 and no
        // horizontal motion.
        motionX = -MathHelper.sin(yaw) * MathHelper.cos(pitch) * speed;
        motionY = -MathHelper.sin(pitch) * speed;
        motionZ = MathHelper.cos(yaw) * MathHelper.cos(pitch) * speed;
    }

    protected void entityInit() {
    }

    public void onUpdate() {
        super.onUpdate();
        moveEntity(motionX, motionY, motionZ);
        // Any collision, landing included, sets it off before drag is applied.
        if (isCollidedHorizontally || isCollidedVertically) {
            explode();
            return;
        }
        motionX *= 0.99D;
        // Each tick keeps 99% of the velocity and subtracts 0.03 downward.
        motionY = motionY * 0.99D - 0.03D;
        motionZ *= 0.99D;
    }

    /** Blows up here (server side only) and removes the dynamite. */
    public void explode() {
        setDead();
        if (!worldObj.isRemote) {
            worldObj.createExplosion(this, posX, posY, posZ, POWER);
        }
    }

    protected void readEntityFromNBT(NBTTagCompound tag) {
    }

    protected void writeEntityToNBT(NBTTagCompound tag) {
    }
}
