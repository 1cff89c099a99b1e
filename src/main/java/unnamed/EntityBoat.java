package unnamed;

import java.util.List;

public class EntityBoat extends Entity
{
    public int damage;
    public int hurtTimer;
    public int hurtDirection;
    private int lerpSteps;
    private double lerpX;
    private double lerpY;
    private double lerpZ;
    private double lerpYaw;
    private double lerpPitch;
    private double prevMotionX;
    private double prevMotionY;
    private double prevMotionZ;
    private int soundTimer = 0;  // For boat sounds
    private double lastSoundSpeed = 0.0;
    private double iceMomentumX = 0.0;  // Ice slide momentum
    private double iceMomentumZ = 0.0;
    
    /**
     * A new boat starts undamaged with hurtDirection 1, so the first hit flips it to -1.
     */
    public EntityBoat(World world)
    {
        super(world);
        this.damage = 0;
        this.hurtTimer = 0;
        this.hurtDirection = 1;
        this.preventEntitySpawning = true;
        this.setSize(1.5F, 0.6F);
        this.yOffset = this.height / 2.0F;
    }

    /**
     * Boats don't trigger footsteps/walking sounds
     */
    @Override
    protected boolean canTriggerWalking()
    {
        return false;
    }

    @Override
    protected void entityInit() {}

    /**
     * returns a boundingBox used to collide the entity with other entities and blocks. This enables the entity to be
     * pushable on contact, like boats or minecarts.
     */
    @Override
    public AxisAlignedBB getCollisionBox(Entity other)
    {
        // The other entity's own box is returned, which lets any entity collide with and push the
        // boat.
        return other.boundingBox;
    }

    /**
     * returns the bounding box for this entity
     */
    @Override
    public AxisAlignedBB getBoundingBox()
    {
        return this.boundingBox;
    }

    /**
     * Returns true if this entity should push and be pushed by other entities when colliding.
     */
    @Override
    public boolean canBePushed()
    {
        return true;
    }

    public EntityBoat(World world, double x, double y, double z)
    {
        this(world);
        // The spawn position is raised by yOffset (half the height, 0.3). The prev position stays
        // at the raw y.
        this.setPosition(x, y + this.yOffset, z);
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
    }

    /**
     * Returns the Y offset from the entity's position for any entity riding this one.
     */
    @Override
    public double getYOffset()
    {
        // This always equals -0.3, because the height term is multiplied by zero.
        return (double)this.height * 0.0D - 0.30000001192092896D;
    }

    /**
     * Called when the entity is attacked.
     */
    @Override
    public boolean attackEntityFrom(Entity attacker, int amount)
    {
        if (!this.worldObj.isRemote && !this.isDead)
        {
            // Each hit flips the wobble direction and restarts the 10-tick shake. Damage grows by
            // ten times the amount and falls by 1 per tick in onUpdate, so breaking takes hits in
            // quick succession.
            this.hurtDirection = -this.hurtDirection;
            this.hurtTimer = 10;
            this.damage += amount * 10;
            this.setBeenAttacked();

            // Above 40 the rider is dismounted before the boat drops its item and dies. Calling
            // mountEntity with the current mount is what unmounts it here.
            if (this.damage > 40)
            {
                if (this.riddenByEntity != null)
                {
                    this.riddenByEntity.mountEntity(this);
                }
                this.dropItemWithOffset(Item.boat.itemID, 1, 0.5F);
                this.setDead();
            }

            return true;
        }
        else
        {
            // Client-side or dead boats still report the hit as handled.
            return true;
        }
    }

    @Override
    public void reverseDirection()
    {
        this.hurtDirection = -this.hurtDirection;
        this.hurtTimer = 10;
        // This multiplies the existing damage by 11, so it has no effect while damage is 0.
        this.damage += this.damage * 10;
    }

    /**
     * Returns true if other Entities should be prevented from moving through this Entity.
     */
    @Override
    public boolean canBeCollidedWith()
    {
        return !this.isDead;
    }

    @Override
    public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int steps)
    {
        this.lerpX = x;
        this.lerpY = y;
        this.lerpZ = z;
        this.lerpYaw = yaw;
        this.lerpPitch = pitch;
        // Four extra steps are added so each interpolation step covers a smaller share of the
        // remaining gap. For example, 3 incoming steps become 7, and the first tick moves 1/7 of
        // the way.
        this.lerpSteps = steps + 4;
        // The last velocity from setVelocity is restored, because positional updates must not wipe
        // out the motion the client extrapolates with once lerpSteps reaches zero.
        this.motionX = this.prevMotionX;
        this.motionY = this.prevMotionY;
        this.motionZ = this.prevMotionZ;
    }

    /**
     * Sets the velocity to the args. Args: x, y, z
     */
    @Override
    public void setVelocity(double x, double y, double z)
    {
        this.motionX = x;
        this.prevMotionX = this.motionX;
        this.motionY = y;
        this.prevMotionY = this.motionY;
        this.motionZ = z;
        this.prevMotionZ = this.motionZ;
    }
    
    /**
     * Check if entity is on ice
     */
    private boolean isOnIce()
    {
        // The +1.0 on the max values makes the scan include the block column containing the max
        // edge. Blocks are sampled 0.1 below the bottom of the box.
        int minX = MathHelper.floor(this.boundingBox.minX);
        int maxX = MathHelper.floor(this.boundingBox.maxX + 1.0D);
        int minZ = MathHelper.floor(this.boundingBox.minZ);
        int maxZ = MathHelper.floor(this.boundingBox.maxZ + 1.0D);
        int y = MathHelper.floor(this.boundingBox.minY - 0.1D);
        
        for (int x = minX; x < maxX; ++x)
        {
            for (int z = minZ; z < maxZ; ++z)
            {
                int blockId = this.worldObj.getBlockId(x, y, z);
                if (blockId == Block.ice.blockID)
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Get player input for movement
     */
    private double[] getPlayerInput()
    {
        if (this.riddenByEntity != null && this.riddenByEntity instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer)this.riddenByEntity;
            double forward = 0.0D;
            double strafe = 0.0D;
            
            if (player.moveStrafing > 0.0F)
            {
                strafe = 1.0D;
            }
            else if (player.moveStrafing < 0.0F)
            {
                strafe = -1.0D;
            }
            
            if (player.moveForward > 0.0F)
            {
                forward = 1.0D;
            }
            else if (player.moveForward < 0.0F)
            {
                forward = -1.0D;
            }
            
            // The order is {forward, strafe}, each reduced to -1, 0 or 1. On ice the caller drives
            // with index 0 and turns with index 1.
            return new double[]{forward, strafe};
        }
        return new double[]{0.0D, 0.0D};
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate()
    {
        super.onUpdate();

        if (this.hurtTimer > 0)
        {
            --this.hurtTimer;
        }

        if (this.damage > 0)
        {
            --this.damage;
        }

        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        byte slabCount = 5;
        double waterAmount = 0.0D;

        for (int i = 0; i < slabCount; ++i)
        {
            // The slab is the i-th fifth of the box height, lowered by 0.125. With a height of 0.6
            // each slab is 0.12 tall, and five water slabs make waterAmount = 1.0.
            double slabMinY = this.boundingBox.minY + (this.boundingBox.maxY - this.boundingBox.minY) * (double)(i + 0) / (double)slabCount - 0.125D;
            double slabMaxY = this.boundingBox.minY + (this.boundingBox.maxY - this.boundingBox.minY) * (double)(i + 1) / (double)slabCount - 0.125D;
            AxisAlignedBB slab = AxisAlignedBB.getBoundingBox(this.boundingBox.minX, slabMinY, this.boundingBox.minZ, this.boundingBox.maxX, slabMaxY, this.boundingBox.maxZ);

            if (this.worldObj.isMaterialInBB(slab, Material.water))
            {
                waterAmount += 1.0D / (double)slabCount;
            }
        }
        
        double newX;

        double newY;

        if (this.worldObj.isRemote)
        {
            if (this.lerpSteps > 0)
            {
                newX = this.posX + (this.lerpX - this.posX) / (double)this.lerpSteps;
                newY = this.posY + (this.lerpY - this.posY) / (double)this.lerpSteps;
                double newZ = this.posZ + (this.lerpZ - this.posZ) / (double)this.lerpSteps;

                double yawDiff;

                // The yaw difference is wrapped into [-180, 180) so the boat turns the short way.
                // A raw difference of 350 becomes -10.
                for (yawDiff = this.lerpYaw - (double)this.rotationYaw; yawDiff < -180.0D; yawDiff += 360.0D)
                {
                    ;
                }

                while (yawDiff >= 180.0D)
                {
                    yawDiff -= 360.0D;
                }

                this.rotationYaw = (float)((double)this.rotationYaw + yawDiff / (double)this.lerpSteps);
                this.rotationPitch = (float)((double)this.rotationPitch + (this.lerpPitch - (double)this.rotationPitch) / (double)this.lerpSteps);
                --this.lerpSteps;
                this.setPosition(newX, newY, newZ);
                this.setRotation(this.rotationYaw, this.rotationPitch);
            }
            else
            {
                newX = this.posX + this.motionX;
                newY = this.posY + this.motionY;
                double newZ = this.posZ + this.motionZ;
                this.setPosition(newX, newY, newZ);

                if (this.onGround)
                {
                    this.motionX *= 0.5D;
                    this.motionY *= 0.5D;
                    this.motionZ *= 0.5D;
                }

                this.motionX *= 0.9900000095367432D;
                this.motionY *= 0.949999988079071D;
                this.motionZ *= 0.9900000095367432D;
            }
        }
        else
        {
            // Buoyancy: waterAmount is the submerged fraction in fifths, 0.0 to 1.0. At 0.5 the push is
            // zero. Fully submerged gives +0.04 per tick and dry gives -0.04, so the boat settles
            // about half under.
            this.motionY += 0.03999999910593033D * (waterAmount * 2.0D - 1.0D);
            
            // Check if on ice
            boolean onIce = isOnIce();
            
            // Handle rider input
            if (this.riddenByEntity != null)
            {
                double[] input = getPlayerInput();
                double inputX = input[0];
                double inputZ = input[1];
                
                // Ice steering
                if (onIce)
                {
                    // Turning
                    if (Math.abs(inputZ) > 0.1D)
                    {
                        // Strafe input (inputZ) turns the boat on ice, while forward/back input
                        // (inputX) drives it. input[0] is forward and input[1] is strafe.
                        this.rotationYaw -= (float)(inputZ * 3.5D);
                    }
                    
                    // Forward acceleration with momentum buildup
                    if (inputX > 0.1D)
                    {
                        // Forward thrust runs along the negative yaw vector, matching the
                        // direction used to align the boat off ice.
                        double yawRad = this.rotationYaw * Math.PI / 180.0D;
                        double accelX = -Math.cos(yawRad);
                        double accelZ = -Math.sin(yawRad);
                        
                        // Build momentum gradually
                        double accelStrength = 0.0005D;
                        // Each tick of held input adds 0.0005. The cap applies to the vector
                        // length, so direction is kept when the value is clamped.
                        iceMomentumX += accelX * accelStrength;
                        iceMomentumZ += accelZ * accelStrength;
                        
                        // Cap momentum
                        double maxMomentum = 0.1D;
                        double momentumSpeed = Math.sqrt(iceMomentumX * iceMomentumX + iceMomentumZ * iceMomentumZ);
                        if (momentumSpeed > maxMomentum)
                        {
                            iceMomentumX = (iceMomentumX / momentumSpeed) * maxMomentum;
                            iceMomentumZ = (iceMomentumZ / momentumSpeed) * maxMomentum;
                        }
                    }
                    
                    // Gradual momentum decay on ice (low friction)
                    iceMomentumX *= 0.96D;
                    iceMomentumZ *= 0.96D;
                    
                    // Apply momentum to boat
                    this.motionX += iceMomentumX;
                    this.motionZ += iceMomentumZ;
                }
                else
                {
                    // Normal water physics with player influence
                    double playerInfluence = 0.2D;
                    this.motionX += this.riddenByEntity.motionX * playerInfluence;
                    this.motionZ += this.riddenByEntity.motionZ * playerInfluence;
                    
                    // Reset ice momentum when off ice
                    iceMomentumX = 0.0D;
                    iceMomentumZ = 0.0D;
                }
            }
            else
            {
                // No rider - decay momentum
                if (onIce)
                {
                    // Ice continues to slide but decays slowly
                    double decay = 0.99D;
                    // A riderless boat decays more slowly (0.99), so a boat left on ice keeps
                    // sliding longer than a ridden one.
                    iceMomentumX *= decay;
                    iceMomentumZ *= decay;
                    
                    this.motionX += iceMomentumX;
                    this.motionZ += iceMomentumZ;
                }
                else
                {
                    iceMomentumX = 0.0D;
                    iceMomentumZ = 0.0D;
                }
            }

            // Speed limiting - higher for ice
            double maxSpeed = onIce ? 0.5D : 0.3D;
            
            if (this.motionX < -maxSpeed)
            {
                this.motionX = -maxSpeed;
            }

            if (this.motionX > maxSpeed)
            {
                this.motionX = maxSpeed;
            }

            if (this.motionZ < -maxSpeed)
            {
                this.motionZ = -maxSpeed;
            }

            if (this.motionZ > maxSpeed)
            {
                this.motionZ = maxSpeed;
            }

            if (this.onGround)
            {
                // Reduce slowdown on ice
                if (onIce)
                {
                    this.motionX *= 0.98D;
                    this.motionY *= 0.5D;
                    this.motionZ *= 0.98D;
                }
                else
                {
                    this.motionX *= 0.5D;
                    this.motionY *= 0.5D;
                    this.motionZ *= 0.5D;
                }
            }

            // Destroy lily pads in the cells the box covers on its way, before the move: a pad's
            // thin box would otherwise stop the boat short of the pad's cell.
            AxisAlignedBB path = this.boundingBox.addCoord(this.motionX, this.motionY, this.motionZ);

            for (int x = MathHelper.floor(path.minX); x <= MathHelper.floor(path.maxX); ++x)
            {
                for (int y = MathHelper.floor(path.minY); y <= MathHelper.floor(path.maxY); ++y)
                {
                    for (int z = MathHelper.floor(path.minZ); z <= MathHelper.floor(path.maxZ); ++z)
                    {
                        if (this.worldObj.getBlockId(x, y, z) == Block.waterlily.blockID)
                        {
                            this.worldObj.setBlockWithNotify(x, y, z, 0);
                        }
                    }
                }
            }

            // Store motion before moving
            double prevMotionX = this.motionX;
            double prevMotionZ = this.motionZ;
            
            // Move entity
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            
            // On ice, feed the motion change caused by moving back into the momentum
            if (onIce)
            {
                // Change of motion caused by the move
                double actualMotionX = this.motionX - prevMotionX;
                double actualMotionZ = this.motionZ - prevMotionZ;
                
                if (Math.abs(actualMotionX) > 0.001D || Math.abs(actualMotionZ) > 0.001D)
                {
                    // Add half of the change to the momentum
                    iceMomentumX += actualMotionX * 0.5D;
                    iceMomentumZ += actualMotionZ * 0.5D;
                    
                    // Cap momentum
                    double momentumSpeed = Math.sqrt(iceMomentumX * iceMomentumX + iceMomentumZ * iceMomentumZ);
                    double maxIceSpeed = 0.4D;
                    
                    if (momentumSpeed > maxIceSpeed)
                    {
                        iceMomentumX = (iceMomentumX / momentumSpeed) * maxIceSpeed;
                        iceMomentumZ = (iceMomentumZ / momentumSpeed) * maxIceSpeed;
                    }
                }
            }
            
            // This is horizontal speed after the move and before friction. Sounds and splashes
            // use it; the wall-break test uses the speed before the move, as the move zeroes the
            // blocked axis.
            double actualSpeed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
            
            // Play boat sounds
            if (waterAmount > 0.0D)
            {
                playWaterSounds(actualSpeed, waterAmount);
            }
            
            // Spawn splash particles at the sides when moving
            if (actualSpeed > 0.15D)
            {
                double yawRad = this.rotationYaw * Math.PI / 180.0D;
                double leftSide = Math.cos(yawRad);
                double rightSide = Math.sin(yawRad);
                
                if (waterAmount > 0.0D)
                {
                    // Water particles from paddles
                    for (int i = 0; i < 1.0D + actualSpeed * 60.0D; ++i)
                    {
                        double side = this.rand.nextFloat() * 2.0F - 1.0F;
                        double forward = (this.rand.nextInt(2) * 2 - 1) * 0.7D;
                        
                        if (this.rand.nextBoolean())
                        {
                            double particleX = this.posX - leftSide * side * 0.8D + rightSide * forward;
                            double particleZ = this.posZ - rightSide * side * 0.8D - leftSide * forward;
                            this.worldObj.spawnParticle("splash", particleX, this.posY - 0.125D, particleZ, 
                                this.motionX, this.motionY, this.motionZ);
                        }
                        else
                        {
                            double particleX = this.posX + leftSide + rightSide * side * 0.7D;
                            double particleZ = this.posZ + rightSide - leftSide * forward;
                            this.worldObj.spawnParticle("splash", particleX, this.posY - 0.125D, particleZ, 
                                this.motionX, this.motionY, this.motionZ);
                        }
                    }
                }
            }

            // Wall collision - break boat if hitting at high speed
            if (this.isCollidedHorizontally && Math.sqrt(prevMotionX * prevMotionX + prevMotionZ * prevMotionZ) > 0.15D)
            {
                if (!this.worldObj.isRemote)
                {
                    this.setDead();
                    
                    // Play break sound
                    this.worldObj.playSoundAtEntity(this, "random.break", 1.0F, 0.8F);
                    
                    // Drop planks and sticks
                    for (int j = 0; j < 3; ++j)
                    {
                        this.dropItemWithOffset(Block.planks.blockID, 1, 0.0F);
                    }
                    
                    for (int j = 0; j < 2; ++j)
                    {
                        this.dropItemWithOffset(Item.stick.itemID, 1, 0.0F);
                    }
                }
            }
            else
            {
                // Apply friction when not breaking
                this.motionX *= 0.9900000095367432D;
                this.motionY *= 0.949999988079071D;
                this.motionZ *= 0.9900000095367432D;
            }

            this.rotationPitch = 0.0F;
            
            // Off ice, turn the boat toward its movement direction
            if (!onIce)
            {
                // Get boat's facing direction
                double boatYaw = this.rotationYaw;
                double dx = this.prevPosX - this.posX;
                double dz = this.prevPosZ - this.posZ;
                
                // If moving, use the movement direction as target
                if (dx * dx + dz * dz > 0.001D)
                {
                    // atan2 of (prev - current) points opposite to the travel direction. This
                    // matches the ice acceleration, which pushes along (-cos yaw, -sin yaw).
                    // Changing one without the other makes the boat face or drive backwards.
                    boatYaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI);
                }

                double diff;

                // The same wrap is done here so the turn limit below applies to the shortest
                // angle, not to a value such as 340.
                for (diff = boatYaw - (double)this.rotationYaw; diff >= 180.0D; diff -= 360.0D)
                {
                    ;
                }

                while (diff < -180.0D)
                {
                    diff += 360.0D;
                }

                // Limit rotation per tick
                double rotationSpeed = 20.0D;

                if (diff > rotationSpeed)
                {
                    diff = rotationSpeed;
                }

                if (diff < -rotationSpeed)
                {
                    diff = -rotationSpeed;
                }

                this.rotationYaw = (float)((double)this.rotationYaw + diff);
            }
            
            this.setRotation(this.rotationYaw, this.rotationPitch);

            // Push entities
            List list = this.worldObj.getEntitiesWithinAABBExcludingEntity(this, this.boundingBox.addCoord(0.20000000298023224D, 0.0D, 0.20000000298023224D));

            if (list != null && list.size() > 0)
            {
                for (int k = 0; k < list.size(); ++k)
                {
                    Entity entity = (Entity)list.get(k);

                    // Only other boats get a collision push. The rider is excluded so it is not
                    // shoved by its own boat.
                    if (entity != this.riddenByEntity && entity.canBePushed() && entity instanceof EntityBoat)
                    {
                        entity.applyEntityCollision(this);
                    }
                }
            }

            // A dead rider reference is dropped here so later ticks do not keep positioning it.
            if (this.riddenByEntity != null && this.riddenByEntity.isDead)
            {
                this.riddenByEntity = null;
            }
        }
    }
    
    /**
     * Play boat sounds based on speed and water contact
     */
    private void playWaterSounds(double speed, double waterAmount)
    {
        // Only the server plays these sounds. Leaving water resets the timer, so the first sound
        // after re-entry waits a full interval.
        if (waterAmount > 0.0D && !this.worldObj.isRemote)
        { 
            soundTimer++;
            
            // Play sounds based on speed tier
            int soundInterval;
            float volume;
            float pitch;
            
            // High speed tier (>0.25)
            if (speed > 0.25D)
            {
                soundInterval = 10;
                // Volume and pitch rise with speed, and faster boats repeat more often: every 10,
                // 30 or 40 ticks. Below 0.05 nothing plays and the timer still advances.
                volume = 0.8F + (float)(speed * 0.4D);
                pitch = 0.9F + (float)(speed * 0.3D);
            }
            // Medium speed tier (0.1-0.25)
            else if (speed > 0.1D)
            {
                soundInterval = 30;
                volume = 0.5F + (float)(speed * 0.6D);
                pitch = 0.8F + (float)(speed * 0.4D);
            }
            // Low speed tier (0.05-0.1)
            else if (speed > 0.05D)
            {
                soundInterval = 40;
                volume = 0.3F + (float)(speed * 0.8D);
                pitch = 0.7F + (float)(speed * 0.5D);
            }
            else
            {
                return;
            }
            
            // Clamp values
            if (volume > 1.0F)
            {
                volume = 1.0F;
            }
            
            if (pitch > 2.0F)
            {
                pitch = 2.0F;
            }
            
            // Apply water amount to volume
            volume *= (float)waterAmount;
            
            if (soundTimer >= soundInterval)
            {
                this.worldObj.playSoundAtEntity(this, "liquid.water", volume, pitch);
                soundTimer = 0;
                lastSoundSpeed = speed;
            }
        }
        else
        {
            // Reset timer when not in water
            soundTimer = 0;
        }
    }

    /**
     * Updates the position of the rider when mounted.
     */
    @Override
    public void updateRiderPosition()
    {
        if (this.riddenByEntity != null)
        {
            // The rider sits 0.4 blocks along the (cos yaw, sin yaw) direction, opposite to the
            // thrust direction.
            double offsetX = Math.cos(this.rotationYaw * Math.PI / 180.0D) * 0.4D;
            double offsetZ = Math.sin(this.rotationYaw * Math.PI / 180.0D) * 0.4D;
            this.riddenByEntity.setPosition(this.posX + offsetX, this.posY + this.getYOffset() + this.riddenByEntity.getMountedYOffset(), this.posZ + offsetZ);
        }
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    @Override
    protected void writeEntityToNBT(NBTTagCompound nbt) {}

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    @Override
    protected void readEntityFromNBT(NBTTagCompound nbt) {}

    /**
     * Boats cast no shadow.
     */
    @Override
    public float getShadowSize()
    {
        return 0.0F;
    }

    /**
     * Called when a player mounts an entity. e.g. mounts a pig, mounts a boat.
     */
    @Override
    public boolean interact(EntityPlayer player)
    {

        // A boat ridden by another player refuses the mount but still reports the interaction as
        // handled.
        if (this.riddenByEntity != null && this.riddenByEntity instanceof EntityPlayer && this.riddenByEntity != player)
        {
            return true;
        }
        else
        { 
            if (!this.worldObj.isRemote)
            {
                player.mountEntity(this);
                
                // A null ridingEntity after mountEntity means the player just dismounted. The
                // player is lifted 0.01 so it does not end up inside the boat's box.
                if (player.ridingEntity == null)
                {
                    player.setPosition(player.posX, player.posY + 0.009999999776482582D, player.posZ);
                }
            }

            return true;
        }
    }
}
