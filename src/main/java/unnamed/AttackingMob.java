package unnamed;

/**
 * A hostile creature that targets nearby players and does melee damage.
 */
public class AttackingMob extends CreatureBase implements AttackCapable {

	
	protected int attackStrength = 2;

	public AttackingMob(World world) {
		super(world);
		this.Y = 20;
	}

	@Override
	public void onLivingUpdate() {
		// av increases by 2 per update whenever brightness is above 0.5.
		float brightness = this.a(1F);
		if(brightness > 0.5F)
			this.av += 2;
		super.onLivingUpdate();
	}

	protected Entity findTarget() {
		double maxDistance = 16D;
		EntityPlayer closestPlayer = this.aI.a(this, maxDistance);
		if(closestPlayer != null) {
			// Armour slot 3 is checked. If it holds block Block.bb, detection range is halved to
			// 8.
			ItemStack head = closestPlayer.c.d(3);
			if(head != null && head.c == Block.bb.blockID) {
				closestPlayer = this.aI.a(this, maxDistance / 2.0D);
			}
			return closestPlayer != null && this.e(closestPlayer) ? closestPlayer : null;
		} else {
			return null;
		}
	}

	@Override
	public boolean attackEntityFrom(Entity entity, int damage) {
		if(super.attackEntityFrom(entity, damage)) {
			// When the attacker is aG or aH, the hit counts without changing the target. Otherwise
			// any other attacker becomes the target. Self-damage never does.
			if(this.aG == entity || this.aH == entity) 
				return true;
			if(entity != this)
				this.d = entity;
			return true;
		} else {
			return false;
		}
	}

	protected void attackNearbyEntity(Entity entity, float distance) {
		// The attack needs the cooldown done, a distance under 2, and vertically overlapping
		// bounding boxes. After a hit the cooldown is reset to 20 ticks.
		if(this.ae <= 0 && distance < 2.0F && entity.aW.e > this.aW.b && entity.aW.b < this.aW.e) {
			this.ae = 20;
			entity.a(this, this.attackStrength);
		}
	}

	protected float getBlockPathWeight(int x, int y, int z) {
		// Darker blocks score higher, so pathing prefers shadow.
		return 0.5F - this.aI.c(x, y, z);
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
		int x = MathHelper.b(this.aM);
		int y = MathHelper.b(this.aW.b);
		int z = MathHelper.b(this.aO);
		// Brighter EnumSkyBlock.a light makes a spawn less likely. A value of 32 or more always
		// fails.
		if(this.aI.a(EnumSkyBlock.a, x, y, z) > this.bs.nextInt(32))
			return false;
		int i = this.aI.n(x, y, z);
		// measure the light as it would be during a thunderstorm
		if(this.aI.isThundering()) {
			int j = this.aI.f;
			// f is temporarily set to 10 and then restored, so only this measurement is affected.
			this.aI.f = 10;
			i = this.aI.n(x, y, z);
			this.aI.f = j;
		}
		// Spawning needs light at most a random value from 0 to 7.
		return i <= this.bs.nextInt(8) && super.getCanSpawnHere();
	}

}
