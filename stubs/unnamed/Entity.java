package unnamed;

import java.util.Random;

/**
 * Stands in for the host game's entity base: position, motion, bounding box, the world link, the
 * per-tick update (onUpdate), fire, riding, drops and the save hooks. The world calls onUpdate()
 * once per tick for every entity in its list.
 */
public abstract class Entity {
    private static int nextEntityId = 0;

    /** The entity's id number (MobRenderer's debug label). */
    public int entityId = nextEntityId++;
    public World worldObj;
    public double posX, posY, posZ;
    public double prevPosX, prevPosY, prevPosZ;
    public double motionX, motionY, motionZ;
    public float rotationYaw, rotationPitch;
    public float prevRotationYaw, prevRotationPitch;
    public AxisAlignedBB boundingBox = AxisAlignedBB.getBoundingBox(0, 0, 0, 0, 0, 0);
    public float width = 0.6F;
    public float height = 1.8F;
    public float yOffset = 0.0F;
    public boolean onGround;
    public boolean isCollidedHorizontally;
    public boolean isCollidedVertically;
    public boolean isDead;
    public boolean preventEntitySpawning;
    public boolean noClip;
    /** SmokeParticle's flag; plain, the movement ignores it. */
    public boolean canCollide = true;
    public float fallDistance;
    public Random rand = new Random();
    public Entity riddenByEntity;
    public Entity ridingEntity;
    /** Above 0: burning ticks left. Below 0: ticks until a fire block sets it alight. */
    public int fireTimer;
    public int fireCooldown = 1;
    /** Ticks spent burning: the burning hook runs on every 20th (its own count, as a hook may move fireTimer). */
    private int burnTicks;
    public boolean invulnerable;

    public Entity(World world) {
        this.worldObj = world;
        this.setPosition(0.0D, 0.0D, 0.0D);
        this.entityInit();
    }

    protected abstract void entityInit();

    protected abstract void readEntityFromNBT(NBTTagCompound tag);

    protected abstract void writeEntityToNBT(NBTTagCompound tag);

    public void setDead() {
        this.isDead = true;
    }

    protected void setSize(float w, float h) {
        this.width = w;
        this.height = h;
        this.setPosition(this.posX, this.posY, this.posZ);
    }

    protected void setRotation(float yaw, float pitch) {
        this.rotationYaw = yaw % 360.0F;
        this.rotationPitch = pitch % 360.0F;
    }

    /** Places the entity and rebuilds its box: feet at posY - yOffset, width wide, height tall. */
    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        double hw = this.width / 2.0F;
        double minY = y - this.yOffset;
        this.boundingBox = AxisAlignedBB.getBoundingBox(x - hw, minY, z - hw, x + hw, minY + this.height, z + hw);
    }

    public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
        this.prevRotationYaw = yaw;
        this.prevRotationPitch = pitch;
        this.setPosition(x, y, z);
        this.setRotation(yaw, pitch);
    }

    /** Client position sync: plain entities jump straight there. */
    public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int steps) {
        this.setPosition(x, y, z);
        this.setRotation(yaw, pitch);
    }

    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    /** The per-tick update: the world calls it once per tick. */
    public void onUpdate() {
        this.onEntityUpdate();
    }

    public void onEntityUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.prevRotationYaw = this.rotationYaw;
        this.prevRotationPitch = this.rotationPitch;
        if (this.ridingEntity != null && this.ridingEntity.isDead) {
            this.ridingEntity = null;
        }
        this.handleFireMovement();
        if (this.worldObj.isRemote) {
            this.fireTimer = 0;
        } else if (this.fireTimer > 0) {
            // The burning hook runs at the fire damage rate: once every 20 ticks.
            if (this.burnTicks++ % 20 == 0) {
                this.updateFireTick(DamageSource.onFire);
            }
            --this.fireTimer;
        } else {
            this.burnTicks = 0;
        }
        if (this.isInLava()) {
            this.updateSunlightDamage();
        }
        if (this.posY < -64.0D) {
            this.setDead();
        }
    }

    /** In a fire block: fire damage, and a fire timer that lights up when it reaches 0. */
    protected void handleFireMovement() {
        if (this.worldObj.isMaterialInBB(this.boundingBox.contract(0.001D, 0.001D, 0.001D), Material.fire)) {
            this.dealFireDamage(1);
            if (!this.isInWater()) {
                ++this.fireTimer;
                if (this.fireTimer == 0) {
                    this.fireTimer = 300;
                }
            }
        } else if (this.fireTimer <= 0) {
            this.fireTimer = -this.fireCooldown;
        }
        if (this.isInWater() && this.fireTimer > 0) {
            this.fireTimer = -this.fireCooldown;
        }
    }

    /** Called every 20 ticks while burning. */
    public void updateFireTick(DamageSource source) {
        if (!this.invulnerable) {
            this.attackEntityFrom(null, 1);
        }
    }

    /** Called each tick in lava: damage and a long burn. */
    protected void updateSunlightDamage() {
        if (!this.invulnerable) {
            this.attackEntityFrom(null, 4);
            this.fireTimer = 600;
        }
    }

    protected void dealFireDamage(int amount) {
        if (!this.invulnerable) {
            this.attackEntityFrom(null, amount);
        }
    }

    public boolean isInWater() {
        return this.worldObj.isMaterialInBB(this.boundingBox.expand(0.0D, -0.4D, 0.0D).contract(0.001D, 0.001D, 0.001D), Material.water);
    }

    public boolean isInLava() {
        return this.worldObj.isMaterialInBB(this.boundingBox.expand(-0.1D, -0.4D, -0.1D), Material.lava);
    }

    /**
     * Moves by the given amounts, stopping at solid cells one axis at a time (Y, then X, then Z).
     * A blocked axis has its motion set to 0. Sets onGround and isCollidedHorizontally, and calls
     * handleFallDamage on landing. noClip entities move freely.
     */
    public void moveEntity(double dx, double dy, double dz) {
        if (this.noClip) {
            this.boundingBox = this.boundingBox.getOffsetBoundingBox(dx, dy, dz);
            this.syncPositionToBox();
            return;
        }
        double wantX = dx, wantY = dy, wantZ = dz;
        dy = this.clip(1, dy);
        this.boundingBox = this.boundingBox.getOffsetBoundingBox(0.0D, dy, 0.0D);
        dx = this.clip(0, dx);
        this.boundingBox = this.boundingBox.getOffsetBoundingBox(dx, 0.0D, 0.0D);
        dz = this.clip(2, dz);
        this.boundingBox = this.boundingBox.getOffsetBoundingBox(0.0D, 0.0D, dz);
        this.syncPositionToBox();
        this.isCollidedHorizontally = wantX != dx || wantZ != dz;
        this.isCollidedVertically = wantY != dy;
        this.onGround = wantY != dy && wantY < 0.0D;
        if (wantX != dx) this.motionX = 0.0D;
        if (wantY != dy) this.motionY = 0.0D;
        if (wantZ != dz) this.motionZ = 0.0D;
        if (this.onGround) {
            if (this.fallDistance > 0.0F) {
                this.handleFallDamage(this.fallDistance);
                this.fallDistance = 0.0F;
            }
        } else if (dy < 0.0D) {
            this.fallDistance -= (float) dy;
        }
        this.touchBlocks();
    }

    private void syncPositionToBox() {
        this.posX = (this.boundingBox.minX + this.boundingBox.maxX) / 2.0D;
        this.posY = this.boundingBox.minY + this.yOffset;
        this.posZ = (this.boundingBox.minZ + this.boundingBox.maxZ) / 2.0D;
    }

    /** How far the box can move along one axis (0 x, 1 y, 2 z) before a solid cell. */
    private double clip(int axis, double d) {
        if (d == 0.0D) return 0.0D;
        AxisAlignedBB b = this.boundingBox;
        int steps = (int) Math.ceil(Math.abs(d) / 0.05D);
        double step = d / steps, done = 0.0D;
        for (int s = 0; s < steps; ++s) {
            double next = done + step;
            AxisAlignedBB m = b.getOffsetBoundingBox(axis == 0 ? next : 0.0D, axis == 1 ? next : 0.0D, axis == 2 ? next : 0.0D);
            if (this.hitsSolid(m)) {
                return done;
            }
            done = next;
        }
        return d;
    }

    /** Whether the box meets a collision box that a block adds (Block.addCollisionBoxesToList). */
    private boolean hitsSolid(AxisAlignedBB b) {
        java.util.ArrayList<AxisAlignedBB> boxes = new java.util.ArrayList<AxisAlignedBB>();
        b = b.contract(1.0E-7D, 1.0E-7D, 1.0E-7D);
        int x0 = MathHelper.floor(b.minX), x1 = MathHelper.floor(b.maxX);
        int y0 = MathHelper.floor(b.minY) - 1, y1 = MathHelper.floor(b.maxY);
        int z0 = MathHelper.floor(b.minZ), z1 = MathHelper.floor(b.maxZ);
        for (int x = x0; x <= x1; ++x)
            for (int y = y0; y <= y1; ++y)
                for (int z = z0; z <= z1; ++z) {
                    Block block = Block.blocksList[this.worldObj.getBlockId(x, y, z)];
                    if (block != null) block.addCollisionBoxesToList(this.worldObj, x, y, z, b, boxes);
                }
        return !boxes.isEmpty();
    }

    /** The block hooks of the cells the entity stands on and overlaps. */
    private void touchBlocks() {
        int x = MathHelper.floor(this.posX), z = MathHelper.floor(this.posZ);
        int below = MathHelper.floor(this.boundingBox.minY - 0.2D);
        int id = this.worldObj.getBlockId(x, below, z);
        if (this.onGround && this.canTriggerWalking() && id > 0) {
            Block.blocksList[id].onEntityWalking(this.worldObj, x, below, z, this);
        }
        AxisAlignedBB b = this.boundingBox.expand(0.001D, 0.001D, 0.001D);
        for (int i = MathHelper.floor(b.minX); i <= MathHelper.floor(b.maxX); ++i)
            for (int j = MathHelper.floor(b.minY); j <= MathHelper.floor(b.maxY); ++j)
                for (int k = MathHelper.floor(b.minZ); k <= MathHelper.floor(b.maxZ); ++k) {
                    Block block = Block.blocksList[this.worldObj.getBlockId(i, j, k)];
                    if (block != null) block.onEntityCollidedWithBlock(this.worldObj, i, j, k, this);
                }
    }

    /** Landing after a fall (the blocks' and the living class's hook). */
    protected void handleFallDamage(float distance) {
        if (this.riddenByEntity != null) {
            this.riddenByEntity.handleFallDamage(distance);
        }
    }

    public boolean attackEntityFrom(Entity attacker, int amount) {
        this.setBeenAttacked();
        return false;
    }

    protected void setBeenAttacked() {
    }

    /** The hurt wobble on the client. */
    public void reverseDirection() {
    }

    public boolean canBeCollidedWith() {
        return false;
    }

    public boolean canBePushed() {
        return false;
    }

    protected boolean canTriggerWalking() {
        return true;
    }

    public AxisAlignedBB getCollisionBox(Entity other) {
        return null;
    }

    public AxisAlignedBB getBoundingBox() {
        return null;
    }

    /** Pushes two overlapping entities apart. */
    public void applyEntityCollision(Entity other) {
        if (other.riddenByEntity == this || other.ridingEntity == this) return;
        double dx = other.posX - this.posX, dz = other.posZ - this.posZ;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01D) {
            d = Math.sqrt(d);
            dx = dx / d * Math.min(1.0D, 1.0D / d) * 0.05D;
            dz = dz / d * Math.min(1.0D, 1.0D / d) * 0.05D;
            this.motionX -= dx;
            this.motionZ -= dz;
            other.motionX += dx;
            other.motionZ += dz;
        }
    }

    /** A right click by a player. */
    public boolean interact(EntityPlayer player) {
        return false;
    }

    /** Rides e, or dismounts when already riding e (or when e is null). */
    public void mountEntity(Entity e) {
        if (e == null || this.ridingEntity == e) {
            if (this.ridingEntity != null) {
                this.setPosition(this.ridingEntity.posX, this.ridingEntity.boundingBox.minY + this.ridingEntity.height, this.ridingEntity.posZ);
                this.ridingEntity.riddenByEntity = null;
            }
            this.ridingEntity = null;
            return;
        }
        if (this.ridingEntity != null) {
            this.ridingEntity.riddenByEntity = null;
        }
        if (e.riddenByEntity != null) {
            e.riddenByEntity.ridingEntity = null;
        }
        this.ridingEntity = e;
        e.riddenByEntity = this;
        e.updateRiderPosition();
    }

    /** Tick of an entity that rides another: it follows its mount. */
    public void updateRidden() {
        this.motionX = this.motionY = this.motionZ = 0.0D;
        this.onUpdate();
        if (this.ridingEntity != null) {
            this.ridingEntity.updateRiderPosition();
        }
    }

    public void updateRiderPosition() {
        if (this.riddenByEntity != null) {
            this.riddenByEntity.setPosition(this.posX, this.posY + this.getYOffset() + this.riddenByEntity.getMountedYOffset(), this.posZ);
        }
    }

    /** Offset of a rider on this entity (see EntityBoat). */
    public double getYOffset() {
        return this.height * 0.75D;
    }

    /** This entity's own offset when it rides something. */
    public double getMountedYOffset() {
        return this.yOffset;
    }

    public float getShadowSize() {
        return this.height / 2.0F;
    }

    public EntityItem dropItemWithOffset(int id, int count, float dy) {
        return this.entityDropItem(new ItemStack(id, count, 0), dy);
    }

    public EntityItem entityDropItem(ItemStack stack, float dy) {
        EntityItem item = new EntityItem(this.worldObj, this.posX, this.posY + dy, this.posZ, stack);
        item.pickupDelay = 10;
        this.worldObj.spawnEntityInWorld(item);
        return item;
    }

    public double getDistance(double x, double y, double z) {
        double dx = this.posX - x, dy = this.posY - y, dz = this.posZ - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x, dy = this.posY - y, dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean isEntityAlive() {
        return !this.isDead;
    }

    /** Distance to another entity (MobRenderer's label range). */
    public float getDistanceToEntity(Entity e) {
        return (float) this.getDistance(e.posX, e.posY, e.posZ);
    }

    /** Light at the entity's cell, 0 to 1. */
    public float getBrightness(float partialTicks) {
        int x = MathHelper.floor(this.posX);
        int y = MathHelper.floor(this.posY - this.yOffset + (this.boundingBox.maxY - this.boundingBox.minY) * 0.66D);
        int z = MathHelper.floor(this.posZ);
        return this.worldObj.getBrightness(x, y, z);
    }

    /** Packed light at the entity's cell: sky light << 4 | block light. */
    public int getMixedBrightness(float partialTicks) {
        int x = MathHelper.floor(this.posX);
        int y = MathHelper.floor(this.posY - this.yOffset + (this.boundingBox.maxY - this.boundingBox.minY) * 0.66D);
        int z = MathHelper.floor(this.posZ);
        return this.worldObj.getMixedBrightness(x, y, z, 0);
    }

    /** 0xRRGGBB colour of the entity's light, computed from getMixedBrightness. */
    public int getLightColor(float partialTicks) {
        int m = this.getMixedBrightness(partialTicks);
        return ColorizerLight.getLightColor(this.worldObj, m >> 4 & 15, m & 15);
    }

    public void writeToNBT(NBTTagCompound tag) {
        tag.setDouble("PosX", this.posX);
        tag.setDouble("PosY", this.posY);
        tag.setDouble("PosZ", this.posZ);
        tag.setDouble("MotionX", this.motionX);
        tag.setDouble("MotionY", this.motionY);
        tag.setDouble("MotionZ", this.motionZ);
        tag.setFloat("Yaw", this.rotationYaw);
        tag.setFloat("Pitch", this.rotationPitch);
        tag.setShort("Fire", (short) this.fireTimer);
        tag.setBoolean("OnGround", this.onGround);
        this.writeEntityToNBT(tag);
    }

    public void readFromNBT(NBTTagCompound tag) {
        this.motionX = tag.getDouble("MotionX");
        this.motionY = tag.getDouble("MotionY");
        this.motionZ = tag.getDouble("MotionZ");
        this.setPosition(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"));
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.setRotation(tag.getFloat("Yaw"), tag.getFloat("Pitch"));
        this.fireTimer = tag.getShort("Fire");
        this.onGround = tag.getBoolean("OnGround");
        this.readEntityFromNBT(tag);
    }
}
