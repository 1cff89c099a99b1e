/*
 * Makes a particle that starts away from its spawn point and is drawn back into it as it ages,
 * growing larger and brighter. The constructor stores the spawn point and gives each particle a
 * random reddish tint, size, texture and a lifetime of 40 to 49 ticks. onUpdate computes position
 * from age alone, not by moving step by step, while the render and brightness overrides scale the
 * size and light by the same age ratio.
 */
package unnamed;

public class FadeParticle extends DebrisParticle {

    private float baseScale;
    private double originX;
    private double originY;
    private double originZ;

    public FadeParticle(World world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
        motionX = vx;
        motionY = vy;
        motionZ = vz;
        posX = x;
        originX = x;
        posY = y;
        originY = y;
        posZ = z;
        originZ = z;
        // colorScale lies in 0.4 to 1.0, so blue equals it, red is 0.9 of it and green 0.3 of it.
        float colorScale = rand.nextFloat() * 0.6F + 0.4F;
        scale = baseScale = rand.nextFloat() * 0.2F + 0.5F;
        red = green = blue = 1.0F * colorScale;
        green *= 0.3F;
        red *= 0.9F;
        lifetime = (int)(Math.random() * 10D) + 40;
        noClip = true;
        texture = (int)(Math.random() * 8D);
    }

    @Override
    public void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        float life = 1.0F - ((float)age + partialTicks) / (float)lifetime;
        // Size rises from 0 to baseScale: halfway through life the factor is 1 - 0.25 = 0.75.
        life = 1.0F - life * life;
        scale = baseScale * life;
        super.renderParticle(tessellator, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    @Override
    public int getMixedBrightness(float partialTicks) {
        int brightness = super.getMixedBrightness(partialTicks);
        float life = (float)age / (float)lifetime;
        // Raising the age ratio to the fourth power keeps the brightening late: halfway it is only
        // 0.0625.
        life *= life;
        life *= life;
        int base = brightness & 0xf;
        int blockBrightness = brightness >> 4 & 0xf;
        // Blends the block light (bits 4 to 7) toward 15; with block light 8 at halfway, 8 x
        // 0.9375 + 0.9375 gives 8.
        int newBlockBrightness = (int)((float)blockBrightness * (1.0F - life) + (float)(life * 15F));
        if (newBlockBrightness < 0) newBlockBrightness = 0;
        if (newBlockBrightness > 15) newBlockBrightness = 15;
        return base | newBlockBrightness << 4;
    }

    @Override
    public float getBrightness(float partialTicks) {
        float brightness = super.getBrightness(partialTicks);
        float life = (float)age / (float)lifetime;
        life = life * life;
        life = life * life;
        // Same fourth-power blend as the packed value, pulling the brightness toward 1 near the
        // end of life.
        return brightness * (1.0F - life) + life;
    }

    @Override
    public void onUpdate() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        float life = (float)age / (float)lifetime;
        float progress = life;
        // The offset factor 1 - (2p² - p) is 1 at age 0, peaks at 1.125 when p is 0.25 and reaches
        // 0 at end of life, so the motion values act as a starting offset rather than a per-tick
        // speed.
        life = -life + life * life * 2.0F;
        life = 1.0F - life;
        posX = originX + motionX * life;
        // The extra 1 - progress starts the particle one block higher and lowers it to the origin
        // height by the end.
        posY = (originY + motionY * life) + (1.0F - progress);
        posZ = originZ + motionZ * life;
        if (age++ >= lifetime) {
            setDead();
        }
    }
}
