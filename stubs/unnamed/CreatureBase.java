package unnamed;

/**
 * Stands in for the host game's creature level under the living entity: the attack target and the
 * AI step that asks the subclass for a target (findTarget), attacks it when near
 * (attackNearbyEntity) and wanders toward the cell with the best getBlockPathWeight.
 */
public abstract class CreatureBase extends EntityLivingBase {
    /** The attack target. */
    public Entity attackTarget;
    private int wanderX, wanderZ;
    private boolean hasWanderTarget;

    public CreatureBase(World world) {
        super(world);
    }

    public void setAttackTarget(Entity target) {
        this.attackTarget = target;
    }

    protected void updateEntityActionState() {
        if (this.attackTarget == null) {
            this.attackTarget = this.findTarget();
        } else if (this.attackTarget.isDead || (this.attackTarget instanceof EntityLivingBase && ((EntityLivingBase) this.attackTarget).health <= 0)) {
            this.attackTarget = null;
        } else {
            float distance = this.getDistanceToEntity(this.attackTarget);
            if (this.canEntityBeSeen(this.attackTarget)) {
                this.attackNearbyEntity(this.attackTarget, distance);
            }
        }
        this.moveStrafing = 0.0F;
        this.moveForward = 0.0F;
        if (this.attackTarget != null) {
            this.faceTowards(this.attackTarget.posX, this.attackTarget.posZ);
            this.moveForward = this.moveSpeed;
        } else {
            this.wander();
        }
        this.isJumping = this.isCollidedHorizontally || (this.isInWater() && this.rand.nextFloat() < 0.8F);
    }

    /** Picks the best of ten random nearby cells by getBlockPathWeight and walks toward it. */
    private void wander() {
        if (!this.hasWanderTarget || this.rand.nextInt(80) == 0) {
            float best = -99999.0F;
            this.hasWanderTarget = false;
            for (int i = 0; i < 10; ++i) {
                int x = MathHelper.floor(this.posX + this.rand.nextInt(13) - 6.0D);
                int y = MathHelper.floor(this.posY + this.rand.nextInt(7) - 3.0D);
                int z = MathHelper.floor(this.posZ + this.rand.nextInt(13) - 6.0D);
                float weight = this.getBlockPathWeight(x, y, z);
                if (weight > best) {
                    best = weight;
                    this.wanderX = x;
                    this.wanderZ = z;
                    this.hasWanderTarget = true;
                }
            }
        }
        if (this.hasWanderTarget) {
            double dx = this.wanderX + 0.5D - this.posX, dz = this.wanderZ + 0.5D - this.posZ;
            if (dx * dx + dz * dz < 1.0D) {
                this.hasWanderTarget = false;
            } else {
                this.faceTowards(this.wanderX + 0.5D, this.wanderZ + 0.5D);
                this.moveForward = this.moveSpeed;
            }
        }
    }

    private void faceTowards(double x, double z) {
        this.rotationYaw = (float) (Math.atan2(z - this.posZ, x - this.posX) * 180.0D / Math.PI) - 90.0F;
    }

    /** The nearest entity to attack, or null. */
    protected Entity findTarget() {
        return null;
    }

    protected void attackNearbyEntity(Entity target, float distance) {
    }

    /** How much the creature likes the cell; higher is better. */
    protected float getBlockPathWeight(int x, int y, int z) {
        return 0.0F;
    }

    public boolean getCanSpawnHere() {
        int x = MathHelper.floor(this.posX);
        int y = MathHelper.floor(this.boundingBox.minY);
        int z = MathHelper.floor(this.posZ);
        return super.getCanSpawnHere() && this.getBlockPathWeight(x, y, z) >= 0.0F;
    }
}
