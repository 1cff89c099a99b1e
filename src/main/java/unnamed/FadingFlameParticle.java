package unnamed;

public class FadingFlameParticle extends DebrisParticle {
	private float baseAlpha;
	
	public FadingFlameParticle(World par1World, double par2, double par4, double par6, double par8, double par10, double par12) {
		super(par1World, par2, par4, par6, par8, par10, par12);
		motionX = motionX * 0.01F + par8;
		motionY = motionY * 0.01F + par10;
		motionZ = motionZ * 0.01F + par12;
		// These jitter only the local copies of the position arguments after super has already
		// used them, so they do not move the particle.
		par2 += (rand.nextFloat() - rand.nextFloat()) * 0.05F;
		par4 += (rand.nextFloat() - rand.nextFloat()) * 0.05F;
		par6 += (rand.nextFloat() - rand.nextFloat()) * 0.05F;
		baseAlpha = scale;
		blue = green = red = 1.0F;
		// Lifetime spans about 12 to 44 ticks: 8 / 1.0 + 4 = 12 and 8 / 0.2 + 4 = 44.
		lifetime = (int)(8D / (Math.random() * 0.80000000000000004D + 0.20000000000000001D)) + 4;
		noClip = true;
		texture = 48;
	}
	
	@Override
	public void renderParticle(Tessellator par1Tessellator, float par2, float par3, float par4, float par5, float par6, float par7) {
		float progress = ((float)age + par2) / (float)lifetime;
		// Size shrinks to half its starting value by the end of life, e.g. at progress 0.5 it is
		// 87.5 %.
		scale = baseAlpha * (1.0F - progress * progress * 0.5F);
		super.renderParticle(par1Tessellator, par2, par3, par4, par5, par6, par7);
	}
	
	@Override
	public int getMixedBrightness(float p) {
		float progress = ((float)age + p) / (float)lifetime;
		if(progress < 0.0F) {
			progress = 0.0F;
		}
		if(progress > 1.0F) {
			progress = 1.0F;
		}
		int mixedBrightness = super.getMixedBrightness(p);
		int low = mixedBrightness & 0xf;
		int high = mixedBrightness >> 4 & 0xf;
		// Only the low nibble of the packed brightness is faded, from 15 at birth toward the world
		// value; the high nibble is passed through.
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
	public float getBrightness(float par1) {
		float progress = ((float)age + par1) / (float)lifetime;
		if(progress < 0.0F) {
			progress = 0.0F;
		}
		if(progress > 1.0F) {
			progress = 1.0F;
		}
		return super.getBrightness(par1) * progress + (1.0F - progress);
	}
	
	@Override
	public void onUpdate() {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		// age is incremented before the check, and the particle still moves once on the tick it is
		// marked dead.
		if(age++ >= lifetime) {
			setDead();
		}
		moveEntity(motionX, motionY, motionZ);
		motionX *= 0.95999997854232788D;
		motionY *= 0.95999997854232788D;
		motionZ *= 0.95999997854232788D;
		if(onGround) {
			motionX *= 0.69999998807907104D;
			motionZ *= 0.69999998807907104D;
		}
	}
}
