package unnamed;

/**
 * A hostile creature that targets nearby players and does melee damage.
 */
public class AttackingMob extends CreatureBase implements AttackCapable {

	
	protected int attackStrength = 2;

	public AttackingMob(World world) {
		super(world);
		this.health = 20;
	}

	@Override
	public void onLivingUpdate() {
		// despawnAge increases by 2 per update whenever brightness is above 0.5.
		float brightness = this.getBrightness(1F);
		if(brightness > 0.5F)
			this.despawnAge += 2;
		super.onLivingUpdate();
	}

	protected Entity findTarget() {
		double maxDistance = 16D;
		EntityPlayer closestPlayer = this.worldObj.getClosestPlayer(this.posX, this.posY, this.posZ, maxDistance);
		if(closestPlayer != null) {
			// Armour slot 3 is checked. If it holds block Block.pumpkin, detection range is halved to
			// 8.
			ItemStack head = closestPlayer.inventory.armorInventory[3];
			if(head != null && head.itemID == Block.pumpkin.blockID) {
				closestPlayer = this.worldObj.getClosestPlayer(this.posX, this.posY, this.posZ, maxDistance / 2.0D);
			}
			return closestPlayer != null && this.canEntityBeSeen(closestPlayer) ? closestPlayer : null;
		} else {
			return null;
		}
	}

	@Override
	public boolean attackEntityFrom(Entity entity, int damage) {
		if(super.attackEntityFrom(entity, damage)) {
			// When the attacker is the rider or the mount, the hit counts without changing the target. Otherwise
			// any other attacker becomes the target. Self-damage never does.
			if(this.riddenByEntity == entity || this.ridingEntity == entity) 
				return true;
			if(entity != this)
				this.attackTarget = entity;
			return true;
		} else {
			return false;
		}
	}

	protected void attackNearbyEntity(Entity entity, float distance) {
		// The attack needs the cooldown done, a distance under 2, and vertically overlapping
		// bounding boxes. After a hit the cooldown is reset to 20 ticks.
		if(this.attackTime <= 0 && distance < 2.0F && entity.boundingBox.maxY > this.boundingBox.minY && entity.boundingBox.minY < this.boundingBox.maxY) {
			this.attackTime = 20;
			entity.attackEntityFrom(this, this.attackStrength);
		}
	}

	protected float getBlockPathWeight(int x, int y, int z) {
		// Darker blocks score higher, so pathing prefers shadow.
		return 0.5F - this.worldObj.getBrightness(x, y, z);
	}

	@Override
	public void writeEntityToNBT(NBTTagCompound nbt) {
		super.writeEntityToNBT(nbt);
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound nbt) {
		super.readEntityFromNBT(nbt);
	}

	@Override
	public boolean getCanSpawnHere() {
		int x = MathHelper.floor(this.posX);
		int y = MathHelper.floor(this.boundingBox.minY);
		int z = MathHelper.floor(this.posZ);
		// Brighter EnumSkyBlock.SKY light makes a spawn less likely. A value of 32 or more always
		// fails.
		if(this.worldObj.getBlockLightValue(EnumSkyBlock.SKY, x, y, z) > this.rand.nextInt(32))
			return false;
		int lightValue = this.worldObj.getLightValue(x, y, z);
		// measure the light as it would be during a thunderstorm
		if(this.worldObj.isThundering()) {
			int savedSkylightSubtracted = this.worldObj.skylightSubtracted;
			// skylightSubtracted is temporarily set to 10 and then restored, so only this measurement is affected.
			this.worldObj.skylightSubtracted = 10;
			lightValue = this.worldObj.getLightValue(x, y, z);
			this.worldObj.skylightSubtracted = savedSkylightSubtracted;
		}
		// Spawning needs light at most a random value from 0 to 7.
		return lightValue <= this.rand.nextInt(8) && super.getCanSpawnHere();
	}

}
