package unnamed;

/**
 * Stands in for the host game's living entity: health, hits and hurt time, death and drops, the
 * despawn age, sounds, and the living update (onLivingUpdate) that the entity tick runs.
 */
public abstract class EntityLivingBase extends Entity {
    public int health = 20;
    /** Melee cooldown in ticks; counts down each tick. */
    public int attackTime;
    public int maxHurtTime = 20;
    /** Hurt time: set to maxHurtTime on a hit, counts down. */
    public int hurtTime;
    /** Death time: counts up after health reaches 0; the entity is removed at 20. */
    public int deathTime;
    /** Despawn age: counts up each tick; a far or old mob may despawn. */
    public int despawnAge;
    public float bodyYaw, prevBodyYaw;
    public float prevLimbSwingAmount, limbSwingAmount, limbSwing;
    public String skinUrl;
    public int tickCount;
    public float moveSpeed = 0.7F;
    public String texture = "/mob/char.png";
    public float moveStrafing, moveForward;
    public boolean isJumping;
    protected float swingProgress;
    /** Counts up to the next living sound; reset to minus getTalkInterval() when one plays. */
    private int livingSoundTime;
    /** Blocks walked on the ground since the last step sound. */
    private float distanceWalked;

    public EntityLivingBase(World world) {
        super(world);
        this.preventEntitySpawning = true;
    }

    protected void entityInit() {
    }

    protected void writeEntityToNBT(NBTTagCompound tag) {
        tag.setShort("Health", (short) this.health);
        tag.setShort("HurtTime", (short) this.hurtTime);
        tag.setShort("DeathTime", (short) this.deathTime);
        tag.setShort("AttackTime", (short) this.attackTime);
    }

    protected void readEntityFromNBT(NBTTagCompound tag) {
        this.health = tag.getShort("Health");
        if (!tag.hasKey("Health")) {
            this.health = 10;
        }
        this.hurtTime = tag.getShort("HurtTime");
        this.deathTime = tag.getShort("DeathTime");
        this.attackTime = tag.getShort("AttackTime");
    }

    public void onUpdate() {
        super.onUpdate();
        ++this.tickCount;
        this.prevBodyYaw = this.bodyYaw;
        this.prevLimbSwingAmount = this.limbSwingAmount;
        if (this.attackTime > 0) --this.attackTime;
        if (this.hurtTime > 0) --this.hurtTime;
        if (this.health <= 0) {
            ++this.deathTime;
            if (this.deathTime > 20) {
                this.setDead();
            }
            return;
        }
        this.onLivingUpdate();
        this.bodyYaw = this.rotationYaw;
        double dx = this.posX - this.prevPosX, dz = this.posZ - this.prevPosZ;
        float speed = Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F);
        this.limbSwingAmount += (speed - this.limbSwingAmount) * 0.4F;
        this.limbSwing += this.limbSwingAmount;
    }

    /**
     * The living tick: now and then the living sound (about one per getTalkInterval ticks), the
     * despawn check, the AI (updateEntityActionState), then movement by the move inputs with
     * gravity and friction.
     */
    public void onLivingUpdate() {
        ++this.despawnAge;
        if (this.rand.nextInt(1000) < this.livingSoundTime++) {
            this.livingSoundTime = -this.getTalkInterval();
            this.playSoundIfSet(this.getLivingSound());
        }
        if (!this.worldObj.isRemote) {
            this.despawnEntity();
            if (this.isDead) return;
            this.updateEntityActionState();
        }
        this.moveEntityWithInputs(this.moveStrafing, this.moveForward);
    }

    protected void despawnEntity() {
        if (!this.canDespawn()) {
            this.despawnAge = 0;
            return;
        }
        EntityPlayer p = this.worldObj.getClosestPlayer(this.posX, this.posY, this.posZ, -1.0D);
        if (p != null) {
            double dx = p.posX - this.posX, dy = p.posY - this.posY, dz = p.posZ - this.posZ;
            double d = dx * dx + dy * dy + dz * dz;
            if (d > 16384.0D || (this.despawnAge > 600 && this.rand.nextInt(800) == 0 && d > 1024.0D)) {
                this.setDead();
            } else if (d < 1024.0D) {
                this.despawnAge = 0;
            }
        }
    }

    /** The AI step; the creature class fills it in. */
    protected void updateEntityActionState() {
    }

    /**
     * Walks by the inputs relative to the yaw, with gravity, friction and water drag; on the ground
     * the block under the feet scales the push by its step speed, and each block walked plays the
     * step sound.
     */
    protected void moveEntityWithInputs(float strafe, float forward) {
        boolean water = this.isInWater();
        Block under = Block.blocksList[this.findStandingOnBlockID()];
        float accel = water ? 0.02F : (this.onGround ? 0.1F * this.moveSpeed * (under != null ? under.getStepSpeedModifier() : 1.0F) : 0.02F);
        float len = (float) Math.sqrt(strafe * strafe + forward * forward);
        if (len >= 0.01F) {
            len = accel / Math.max(1.0F, len);
            double yaw = this.rotationYaw * Math.PI / 180.0D;
            this.motionX += (strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * len;
            this.motionZ += (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * len;
        }
        if (this.isJumping && (this.onGround || water)) {
            // The host game adds 0.04 to motionY each tick of jumping in water and also handles
            // lava and ladders. This stub sets 0.04 and handles neither.
            this.motionY = water ? 0.04D : 0.42D;
        }
        double x0 = this.posX, z0 = this.posZ;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.distanceWalked += (float) Math.sqrt((this.posX - x0) * (this.posX - x0) + (this.posZ - z0) * (this.posZ - z0));
        if (this.onGround && this.distanceWalked > 1.0F) {
            this.distanceWalked = 0.0F;
            this.playSoundIfSet(this.getEntityStepSound());
        }
        double friction = water ? 0.8D : (this.onGround ? (under != null ? under.friction : 0.6F) * 0.91D : 0.91D);
        this.motionX *= friction;
        this.motionZ *= friction;
        this.motionY = water ? this.motionY * 0.8D - 0.02D : (this.motionY - 0.08D) * 0.98D;
    }

    /** The can-see check (AttackingMob): no solid cell on the line between the eyes. */
    public boolean canEntityBeSeen(Entity e) {
        double x0 = this.posX, y0 = this.posY + this.getEyeHeight(), z0 = this.posZ;
        double x1 = e.posX, y1 = e.posY + (e instanceof EntityLivingBase ? ((EntityLivingBase) e).getEyeHeight() : 0.0F), z1 = e.posZ;
        // Samples about four points per block of distance, so a block crossed only between two
        // samples is missed. The host game ray-traces through every cell.
        int n = (int) (this.getDistance(x1, y1, z1) * 4.0D) + 1;
        for (int i = 1; i < n; ++i) {
            double t = (double) i / n;
            Material m = this.worldObj.getBlockMaterial(MathHelper.floor(x0 + (x1 - x0) * t), MathHelper.floor(y0 + (y1 - y0) * t), MathHelper.floor(z0 + (z1 - z0) * t));
            if (m != null && m.isSolid()) {
                return false;
            }
        }
        return true;
    }

    public boolean isEntityAlive() {
        return !this.isDead && this.health > 0;
    }

    public float getEyeHeight() {
        return this.height * 0.85F;
    }

    /** A hit: the hurt sound, damageEntity, and death when health runs out. */
    public boolean attackEntityFrom(Entity attacker, int amount) {
        if (this.worldObj.isRemote || this.health <= 0) {
            return false;
        }
        this.despawnAge = 0;
        this.hurtTime = this.maxHurtTime;
        // Every hit here deals its full amount. The host game's living entity ignores a second hit
        // during a short hurt-resistance window after the first, unless that hit is stronger.
        this.damageEntity(amount);
        this.setBeenAttacked();
        if (attacker != null) {
            double dx = attacker.posX - this.posX, dz = attacker.posZ - this.posZ;
            double d = Math.sqrt(dx * dx + dz * dz);
            if (d > 0.0D) {
                this.motionX -= dx / d * 0.4D;
                this.motionZ -= dz / d * 0.4D;
                this.motionY = Math.min(0.4D, this.motionY + 0.4D);
            }
        }
        if (this.health <= 0) {
            this.worldObj.playSoundAtEntity(this, this.getDeathSound(), 1.0F, 1.0F);
            this.onDeath(attacker);
        } else {
            this.worldObj.playSoundAtEntity(this, this.getHurtSound(), 1.0F, 1.0F);
        }
        return true;
    }

    protected void damageEntity(int amount) {
        this.health -= amount;
    }

    public void heal(int amount) {
        if (this.health > 0) {
            this.health = Math.min(20, this.health + amount);
        }
    }

    public void onDeath(Entity attacker) {
        if (!this.worldObj.isRemote) {
            this.dropEquipment();
        }
        this.worldObj.setEntityState(this, (byte) 3);
    }

    /** Drops on death. */
    protected void dropEquipment() {
    }

    /** A fall: damage beyond 3 blocks. */
    protected void handleFallDamage(float distance) {
        super.handleFallDamage(distance);
        int damage = (int) Math.ceil(distance - 3.0F);
        if (damage > 0) {
            this.attackEntityFrom(null, damage);
        }
        this.playFallSound(damage > 0);
    }

    protected void playFallSound(boolean hurt) {
        if (hurt) {
            this.worldObj.playSoundAtEntity(this, "damage.fallbig", 1.0F, 1.0F);
        }
    }

    /** Id of the block under the feet. */
    public int findStandingOnBlockID() {
        int x = MathHelper.floor(this.posX);
        int y = MathHelper.floor(this.posY - 0.2D - this.yOffset);
        int z = MathHelper.floor(this.posZ);
        return this.worldObj.getBlockId(x, y, z);
    }

    public ItemStack getHeldItem() {
        return null;
    }

    public boolean isChild() {
        return false;
    }

    public boolean canPickUpLoot() {
        return true;
    }

    protected boolean canDespawn() {
        return true;
    }

    public boolean getCanSpawnHere() {
        return true;
    }

    public int getTalkInterval() {
        return 80;
    }

    public int getMaxSpawnCount() {
        return 4;
    }

    private void playSoundIfSet(String name) {
        if (name != null) {
            this.worldObj.playSoundAtEntity(this, name, 1.0F, 1.0F);
        }
    }

    protected String getLivingSound() {
        return null;
    }

    protected String getHurtSound() {
        return "random.hurt";
    }

    protected String getDeathSound() {
        return "random.hurt";
    }

    /** The step sound of the block under the feet. */
    protected String getEntityStepSound() {
        Block under = Block.blocksList[this.findStandingOnBlockID()];
        return under != null ? under.stepSound.getStepSound() : null;
    }

    /** Riding (MobRenderer's model flag). */
    public boolean isRiding() {
        return this.ridingEntity != null;
    }

    /** Swing progress (MobRenderer). */
    public float getSwingProgress(float partialTicks) {
        // partialTicks is ignored here. The host game blends the previous and current swing
        // progress by it.
        return this.swingProgress;
    }

    /** Texture path (MobRenderer). */
    public String getTexture() {
        return this.texture;
    }
}
