package unnamed;

/**
 * Small particle textured from an item icon, falling at the gravity of snow particles.
 */
public class TerrainParticle extends DebrisParticle {

    public TerrainParticle(World world, double x, double y, double z, Item item) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        texture = item.getIconFromDamage(0);
        red = green = blue = 1.0F;
        gravity = Block.snowBlock.getParticleGravity();
        scale /= 2F;
    }

    @Override
    public int getRenderPass() {
        return 2;
    }

    @Override
    public void renderParticle(Tessellator t, float f, float cosYaw, float pitch, float cosPitch, float cosYawSq, float sinYaw) {
        float minU = ((float)(texture % 16) + uOffset / 4F) / 16F;
        // Each quad samples a quarter of one 16x16 atlas cell, starting at a random quarter
        // offset. The width is slightly under 1/64 of the atlas.
        float maxU = minU + 0.015609375F;
        float minV = ((float)(texture / 16) + vOffset / 4F) / 16F;
        float maxV = minV + 0.015609375F;
        float size = 0.1F * scale;
        float x = (float)(prevPosX + (posX - prevPosX) * f - interpPosX);
        float y = (float)(prevPosY + (posY - prevPosY) * f - interpPosY);
        float z = (float)(prevPosZ + (posZ - prevPosZ) * f - interpPosZ);
        int lightColor = getLightColor(f);
        // Light is packed as RGB bytes and each channel tints the particle colour. The alpha stays
        // opaque.
        t.setColorOpaque_F((lightColor >> 16 & 0xff) / 255F * red, (lightColor >> 8 & 0xff) / 255F * green,
                (lightColor & 0xff) / 255F * blue);
        t.addVertexWithUV(x - cosYaw * size - cosYawSq * size, y - pitch * size, z - cosPitch * size - sinYaw * size, minU, maxV);
        t.addVertexWithUV(x - cosYaw * size + cosYawSq * size, y + pitch * size, z - cosPitch * size + sinYaw * size, minU, minV);
        t.addVertexWithUV(x + cosYaw * size + cosYawSq * size, y + pitch * size, z + cosPitch * size + sinYaw * size, maxU, minV);
        t.addVertexWithUV(x + cosYaw * size - cosYawSq * size, y - pitch * size, z + cosPitch * size - sinYaw * size, maxU, maxV);
    }
}
