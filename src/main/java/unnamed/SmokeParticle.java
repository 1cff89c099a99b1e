/*
 * A white, fully bright smoke puff that rises, slows and falls under gravity, shrinks
 * quadratically toward zero over a random lifetime, and while alive spawns further "smoke"
 * particles at its position, less often as it ages.
 */
package unnamed;

public class SmokeParticle extends DebrisParticle
{
    private float initialSize;

    public SmokeParticle(World world, double x, double y, double z)
    {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.motionX *= 0.800000011920929D;
        this.motionY *= 0.800000011920929D;
        this.motionZ *= 0.800000011920929D;
        // Upward speed is set to a random value from 0.05 up to 0.45.
        this.motionY = this.rand.nextFloat() * 0.4F + 0.05F;
        this.blue = this.green = this.red = 1.0F;
        this.scale *= this.rand.nextFloat() * 2.0F + 0.2F;
        this.initialSize = this.scale;
        // Lifetime is 16 divided by a value from 0.2 to 1.0, so 16 to 80 ticks; a divisor of 0.44
        // gives 36.
        this.lifetime = (int) (16.0D / (Math.random() * 0.8D + 0.2D));
        this.canCollide = false;
        this.texture = 49;
    }

    @Override
    public int getMixedBrightness(float partialTickTime)
    {
        return 255;
    }

    @Override
    public float getBrightness(float partialTickTime)
    {
        return 1.0F;
    }

    @Override
    public void renderParticle(Tessellator tessellator,
            float partialTickTime, float rotationX, float rotationZ, float rotationYZ,
            float rotationXY, float rotationXZ)
    {
        // At half its lifetime progress is 0.5 and the size is 0.75 of initialSize; at the end it
        // reaches 0.
        float progress = ((float) this.age + partialTickTime) / (float) this.lifetime;
        this.scale = this.initialSize * (1.0F - progress * progress);

        super.renderParticle(tessellator, partialTickTime, rotationX, rotationZ, rotationYZ,
                rotationXY, rotationXZ);
    }

    @Override
    public void onUpdate()
    {
        // Previous positions are saved before moving, for interpolation between ticks.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;

        // age is compared before it is incremented, and after setDead the rest of this tick still
        // runs.
        if (this.age++ >= this.lifetime)
        {
            this.setDead();
        }

        // A trailing puff appears with chance 1 - age/lifetime, so nearly always when young and
        // rarely near the end.
        float chance = (float) this.age / (float) this.lifetime;
        if (this.rand.nextFloat() > chance)
        {
            this.worldObj.spawnParticle("smoke", this.posX, this.posY,
                    this.posZ, this.motionX, this.motionY, this.motionZ);
        }

        this.motionY -= 0.03D;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9990000128746033D;
        this.motionY *= 0.9990000128746033D;
        this.motionZ *= 0.9990000128746033D;

        // On the ground, horizontal speed drops to 0.7 of its value each tick.
        if (this.onGround)
        {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }
    }
}
