/*
 * A self-lit, short-lived flame particle. It starts at full brightness and fades toward the world
 * light as it ages, shrinks to half its scale over its lifetime, and slows each tick, more so on
 * the ground.
 */
package unnamed;

public class FadingFlameParticle extends DebrisParticle {
	private float baseScale;
	
	public FadingFlameParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		super(world, x, y, z, xSpeed, ySpeed, zSpeed);
		// The motion set by the superclass is cut to 1 % and the given speeds are added on top.
		motionX = motionX * 0.01F + xSpeed;
		motionY = motionY * 0.01F + ySpeed;
		motionZ = motionZ * 0.01F + zSpeed;
		x += (rand.nextFloat() - rand.nextFloat()) * 0.05F;
		y += (rand.nextFloat() - rand.nextFloat()) * 0.05F;
		z += (rand.nextFloat() - rand.nextFloat()) * 0.05F;
		baseScale = scale;
		blue = green = red = 1.0F;
		// Lifetime is floor(8 / (0.2..1.0)) + 4, which is 12 to 44 ticks.
		lifetime = (int)(8D / (Math.random() * 0.80000000000000004D + 0.20000000000000001D)) + 4;
		noClip = true;
		texture = 48;
	}
	
	@Override
	public void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
		float progress = ((float)age + partialTicks) / (float)lifetime;
		// Scale drops from full at birth to half at the end of its life.
		scale = baseScale * (1.0F - progress * progress * 0.5F);
		super.renderParticle(tessellator, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
	}
	
	@Override
	public int getMixedBrightness(float partialTicks) {
		float progress = ((float)age + partialTicks) / (float)lifetime;
		if(progress < 0.0F) {
			progress = 0.0F;
		}
		if(progress > 1.0F) {
			progress = 1.0F;
		}
		int mixedBrightness = super.getMixedBrightness(partialTicks);
		// Only the low four bits are blended, from 15 toward the world value; the high four bits
		// pass through. At progress 0.5 with a low value of 4: 2 + 7.5 = 9.
		int low = mixedBrightness & 0xf;
		int high = mixedBrightness >> 4 & 0xf;
		int brightness = (int)((float)low * progress + (1.0F - progress) * 15F);
		if(brightness < 0) {
			brightness = 0;
		}
		if(brightness > 15) {
			brightness = 15;
		}
		return brightness | high << 4;
	}
	
	@Override
	public float getBrightness(float partialTicks) {
		float progress = ((float)age + partialTicks) / (float)lifetime;
		if(progress < 0.0F) {
			progress = 0.0F;
		}
		if(progress > 1.0F) {
			progress = 1.0F;
		}
		return super.getBrightness(partialTicks) * progress + (1.0F - progress);
	}
	
	@Override
	public void onUpdate() {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		// Because of the post-increment, the particle still moves on the tick it is marked dead.
		if(age++ >= lifetime) {
			setDead();
		}
		moveEntity(motionX, motionY, motionZ);
		// Motion shrinks by about 4 % per tick. On the ground, horizontal motion is multiplied by
		// a further 0.7.
		motionX *= 0.95999997854232788D;
		motionY *= 0.95999997854232788D;
		motionZ *= 0.95999997854232788D;
		if(onGround) {
			motionX *= 0.69999998807907104D;
			motionZ *= 0.69999998807907104D;
		}
	}
}
