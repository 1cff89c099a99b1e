/*
 * Models one blast at a point in two steps that share affectedBlocks. doExplosion casts rays from
 * the centre to collect the blocks to break, then damages and pushes nearby entities. playEffects
 * then plays the sound, spawns particles and removes the collected blocks, and may also set fire.
 * In soft mode no rays are cast: only webs within the doubled radius are removed, and entities are
 * lifted harder but take half damage. radius is doubled while entities are handled and is put back
 * before doExplosion returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class Explosion {
	/**
	 * When true, playEffects may set fire in the cleared positions held in affectedBlocks, in
	 * either mode.
	 */
	public boolean placeFire = false;
	public boolean isSoft = false;
	/**
	 * Used only for the one-in-three fire chance; every other random draw comes from world.rand.
	 */
	private Random rand = new Random();
	private World world;
	public double posX;
	public double posY;
	public double posZ;
	public Entity exploder;
	public float radius;
	/**
	 * Positions reached by the rays. doExplosion fills this set and playEffects reads it.
	 */
	public Set affectedBlocks = new HashSet();
	
	public Explosion(World world, Entity exploder, double x, double y, double z, float radius) {
		this.world = world;
		this.exploder = exploder;
		this.radius = radius;
		posX = x;
		posY = y;
		posZ = z;
	}
	
	public void doExplosion() {
		// Saved because radius is doubled partway through and must be restored at the end.
		float originalRadius = radius;
		int steps = 16;
		if(!isSoft) {
			int step_z;
			int step_y;
			
			for(step_z = 0; step_z < steps; step_z++) {
				for(step_y = 0; step_y < steps; step_y++) {
					for(int step_x = 0; step_x < steps; step_x++) {
						// Only cells on the surface of the 16x16x16 cube cast a ray: 4096 - 14^3 =
						// 1352 directions.
						if(step_z == 0 || step_z == steps - 1 || step_y == 0 || step_y == steps - 1 || step_x == 0 || step_x == steps - 1) {
							// Maps a step of 0..15 onto -1..1; for example, step 5 gives 5/15*2-1
							// ≈ -0.33. The vector is normalised just below.
							double dirX = (double)((float)step_z / ((float)steps - 1.0F) * 2.0F - 1.0F);
							double dirY = (double)((float)step_y / ((float)steps - 1.0F) * 2.0F - 1.0F);
							double dirZ = (double)((float)step_x / ((float)steps - 1.0F) * 2.0F - 1.0F);
							double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
							dirX /= length;
							dirY /= length;
							dirZ /= length;
							// Each ray starts with radius times a random 0.7..1.3, so radius 4
							// gives a power of 2.8 to 5.2.
							float blastPower = this.radius * (0.7F + this.world.rand.nextFloat() * 0.6F);
							double particlePosX = this.posX;
							double particlePosY = this.posY;
							double particlePosZ = this.posZ;
							float stepLength = 0.3F;
							
							// The ray moves 0.3 blocks per step and loses 0.225 power each step,
							// plus (resistance+0.3)*0.3 for each solid block. A block is recorded
							// only if power remains after its own cost. A power of 4 in open air
							// lasts about 18 steps, which is about 5.4 blocks.
							while(blastPower > 0.0F) {
								int px = MathHelper.floor(particlePosX);
								int py = MathHelper.floor(particlePosY);
								int pz = MathHelper.floor(particlePosZ);
								int blockID = this.world.getBlockId(px, py, pz);
								
								if(blockID > 0) {
									blastPower -= (Block.blocksList[blockID].getExplosionResistance(this.exploder) + 0.3F) * stepLength;
								}
								if(blastPower > 0.0F) {
									this.affectedBlocks.add(new BlockPos(px, py, pz));
								}
								particlePosX += dirX * stepLength;
								particlePosY += dirY * stepLength;
								particlePosZ += dirZ * stepLength;
								blastPower -= stepLength * 0.75F;
							}
						}
					}
				}
			}
		}
		// The doubled radius sets both the entity search box and the scale used to normalise
		// distance.
		this.radius *= 2.0F;
		int minX = MathHelper.floor(this.posX - this.radius - 1.0D);
		int maxX = MathHelper.floor(this.posX + this.radius + 1.0D);
		int minY = MathHelper.floor(this.posY - this.radius - 1.0D);
		int maxY = MathHelper.floor(this.posY + this.radius + 1.0D);
		int minZ = MathHelper.floor(this.posZ - this.radius - 1.0D);
		int maxZ = MathHelper.floor(this.posZ + this.radius + 1.0D);
		List list = this.world.getEntitiesWithinAABBExcludingEntity(this.exploder, AxisAlignedBB.getBoundingBox(minX, minY, minZ, maxX, maxY, maxZ));
		Vec3 vec3 = Vec3.createVector(this.posX, this.posY, this.posZ);
		int x;
		int z;

		if(this.isSoft) {
			double radiusSq = this.radius * this.radius;

			for(x = minX; x <= maxX; ++x) {
				for(int cy = minY; cy <= maxY; ++cy) {
					for(z = minZ; z <= maxZ; ++z) {
						int blockID = this.world.getBlockId(x, cy, z);

						if(blockID == Block.web.blockID) {
							double dx = (double)x + 0.5D - this.posX;
							double dy = (double)cy + 0.5D - this.posY;
							double dz = (double)z + 0.5D - this.posZ;

							if(dx * dx + dy * dy + dz * dz <= radiusSq) {
								Block.blocksList[blockID].onBlockDestroyedByExplosion(this.world, x, cy, z);
								this.world.setBlockWithNotify(x, cy, z, 0);
							}
						}
					}
				}
			}
		}

		for(int i = 0; i < list.size(); ++i) {
			Entity entity = (Entity)list.get(i);
			// Distance as a fraction of the doubled radius. Entities beyond 1.0 are skipped.
			double distance = entity.getDistance(this.posX, this.posY, this.posZ) / this.radius;
			if(distance <= 1.0D) {
				double dx = entity.posX - this.posX;
				double dy = entity.posY - this.posY;
				double dz = entity.posZ - this.posZ;
				double length = MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
				dx /= length;
				dy /= length;
				dz /= length;
				double exposure = this.world.getBlockDensity(vec3, entity.boundingBox);
				double forceScale = (1.0D - distance) * exposure;
				// hurtValue = (f²+f)/2 * 8 * r + 1, where r is the doubled radius. For example,
				// radius 4 (r = 8), distance 0.5 and exposure 1 give f = 0.5 and (0.25+0.5)/2*64+1
				// = 25.
				double hurtValue = (forceScale * forceScale + forceScale) / 2.0D * 8.0D * (double)this.radius + 1.0D;
				if(entity instanceof EntityPlayer) {
					EntityPlayer player = (EntityPlayer)entity;
					int counter = 0;

					for(int pieceIndex = 0; pieceIndex < player.inventory.armorInventory.length; ++pieceIndex) {
						ItemStack currentPiece = player.inventory.armorInventory[pieceIndex];
						if(currentPiece != null && (currentPiece.itemID == Item.powerHelmet.itemID || currentPiece.itemID == Item.powerChest.itemID || currentPiece.itemID == Item.powerLegs.itemID || currentPiece.itemID == Item.powerBoots.itemID)) {
							++counter;
						}
					}

					// Each worn power armour piece cuts damage by 20 %; with four slots the factor
					// stays at 0.2 or more.
					hurtValue *= 1.0D - 0.2D * (double)counter;
					// Every player within range adds one to the rocketJump stat, whether or not
					// damage lands.
					player.addStat(Stats.rocketJump, 1);
				}
				// Zombies get the same 20 % cut per power armour piece, without the stat.
				if(entity instanceof Zombie) {
					Zombie zombie = (Zombie)entity;
					int counter = 0;
					ItemStack[] items = zombie.armorInventory;
					int len = items.length;
					for(int i0 = 0; i0 < len; i0++) {
						ItemStack currentPiece = items[i0];
						if(currentPiece != null && (currentPiece.itemID == Item.powerHelmet.itemID || currentPiece.itemID == Item.powerChest.itemID || currentPiece.itemID == Item.powerLegs.itemID || currentPiece.itemID == Item.powerBoots.itemID)) {
							++counter;
						}
					}
					hurtValue *= 1.0D - 0.2D * (double)counter;
				}
				if(this.isSoft) {
					// Soft blasts deal half the damage, floored, so 25 becomes 12. Only
					// EntityLivingBase instances with at least 1 damage are hit.
					int hurtTypedValue = (int)Math.floor(hurtValue * 0.5D);
					if(hurtTypedValue > 0 && entity instanceof EntityLivingBase) {
						entity.attackEntityFrom(this.exploder, hurtTypedValue);
					}
					double forceScaleH = 1.2D;
					double forceScaleV = 1.1D;
					// The lift adds between 0.12 and 0.5 upward. The total vertical push is then
					// capped at 1.0.
					double liftBonus = 0.12D + 0.38D * (1.0D - distance) * exposure;
					entity.fallDistance = 0.0F;
					double pushX = dx * forceScale * forceScaleH;
					double pushY = dy * forceScale * forceScaleV + liftBonus;
					double pushZ = dz * forceScale * forceScaleH;
					if(pushY > 1.0D) {
						pushY = 1.0D;
					}
					entity.motionX += pushX;
					entity.motionY += pushY;
					entity.motionZ += pushZ;
				} else {
					// Armour can bring hurtValue below 1: with four pieces, 1 * 0.2 truncates to
					// 0. The max keeps at least 1 damage.
					int damage = Math.max(1, (int)hurtValue);
					entity.attackEntityFrom(this.exploder, damage);
					entity.fallDistance = 0.0F;
					entity.motionX += dx * forceScale;
					entity.motionY += dy * forceScale;
					entity.motionZ += dz * forceScale;
				}
				
			}
		}

		// Restores the radius that was doubled above, so playEffects uses the original value.
		this.radius = originalRadius;
	}
	
	/**
	 * The pitch is 0.7 * (1 ± up to 0.2), that is 0.56 to 0.84. The soft branch only scatters 24
	 * particle pairs in a cube of side 2*radius and leaves blocks untouched.
	 */
	public void playEffects(boolean spawnParticles) {
		this.world.playSoundEffect(this.posX, this.posY, this.posZ, "random.explode", 4.0F, (1.0F + (this.world.rand.nextFloat() - this.world.rand.nextFloat()) * 0.2F) * 0.7F);
		if(this.isSoft) {
			for(int i = 0; i < 24; ++i) {
				double x = this.posX + (this.world.rand.nextDouble() - 0.5D) * (double)(this.radius * 2.0F);
				double y = this.posY + (this.world.rand.nextDouble() - 0.5D) * (double)(this.radius * 2.0F);
				double z = this.posZ + (this.world.rand.nextDouble() - 0.5D) * (double)(this.radius * 2.0F);
				this.world.spawnParticle("explode", x, y, z, 0.0D, 0.0D, 0.0D);
				this.world.spawnParticle("smoke", x, y, z, 0.0D, 0.0D, 0.0D);
			}
		} else {
			// The set is copied into a list so it can be walked by index from the end.
			ArrayList copy = new ArrayList();
			copy.addAll(this.affectedBlocks);
			
			for(int i = copy.size() - 1; i >= 0; --i) {
				BlockPos pos = (BlockPos)copy.get(i);
				int x = pos.x;
				int y = pos.y;
				int z = pos.z;
				int blockID = this.world.getBlockId(x, y, z);
				if(spawnParticles) {
					double px = x + this.world.rand.nextFloat();
					double py = y + this.world.rand.nextFloat();
					double pz = z + this.world.rand.nextFloat();
					double dx = px - this.posX;
					double dy = py - this.posY;
					double dz = pz - this.posZ;
					double distance = MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
					dx /= distance;
					dy /= distance;
					dz /= distance;
					// Speed falls with distance: 0.5/(d/r+0.1) is 5 at the centre and about 0.45
					// at d = r. It is then scaled by a random 0.3..1.3.
					double speed = 0.5D / (distance / (double)this.radius + 0.1D);
					speed *= (double)(this.world.rand.nextFloat() * this.world.rand.nextFloat() + 0.3F);
					dx *= speed;
					dy *= speed;
					dz *= speed;
					// The explode particle sits halfway between the sampled point and the centre;
					// smoke sits at the point itself.
					this.world.spawnParticle("explode", (px + this.posX * 1.0D) / 2.0D, (py + this.posY * 1.0D) / 2.0D, (pz + this.posZ * 1.0D) / 2.0D, dx, dy, dz);
					this.world.spawnParticle("smoke", px, py, pz, dx, dy, dz);
				}
				// Air positions are skipped. Metadata is read for the drop before the block is
				// cleared, and the destroyed-by-explosion hook runs after removal.
				if(blockID > 0) {
					Block.blocksList[blockID].dropBlockAsItemWithChance(this.world, x, y, z, this.world.getBlockMetadata(x, y, z), 0.3F);
					this.world.setBlockWithNotify(x, y, z, 0);
					Block.blocksList[blockID].onBlockDestroyedByExplosion(this.world, x, y, z);
				}
			}
		}
		// The fire pass reads affectedBlocks afresh in both modes, so it works on whatever
		// positions the set holds.
		ArrayList copy = new ArrayList();
		copy.addAll(this.affectedBlocks);
		if(this.placeFire) {
			// Fire is only placed in air above an opaque block with a one-in-three chance, so it
			// runs here, after the blast has cleared its blocks.
			for(int i1 = copy.size() - 1; i1 >= 0; --i1) {
				BlockPos pos = (BlockPos)copy.get(i1);
				int x = pos.x;
				int y = pos.y;
				int z = pos.z;
				int blockID = this.world.getBlockId(x, y, z);
				int belowID = this.world.getBlockId(x, y - 1, z);
				if(blockID == 0 && Block.isOpaque[belowID] && this.rand.nextInt(3) == 0) {
					this.world.setBlockWithNotify(x, y, z, Block.fire.blockID);
				}
			}
		}
	}
}
