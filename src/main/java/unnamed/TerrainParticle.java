/*
 * Renders a small particle showing part of an item's icon, coloured by the light where it is. The
 * constructor starts it at rest, takes the gravity that the snow block uses and halves its scale.
 * renderParticle draws it as a camera-facing quad from the interpolated position.
 */
package unnamed;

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
    public void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        // The icon index picks one cell in a 16 by 16 texture sheet, and uOffset / 4 moves within
        // that cell.
        float minU = ((float)(texture % 16) + uOffset / 4F) / 16F;
        // The width is just under one quarter of a cell, which is 0.015625 of the sheet.
        float maxU = minU + 0.015609375F;
        float minV = ((float)(texture / 16) + vOffset / 4F) / 16F;
        float maxV = minV + 0.015609375F;
        float size = 0.1F * scale;
        float x = (float)(prevPosX + (posX - prevPosX) * partialTicks - interpPosX);
        float y = (float)(prevPosY + (posY - prevPosY) * partialTicks - interpPosY);
        float z = (float)(prevPosZ + (posZ - prevPosZ) * partialTicks - interpPosZ);
        int lightColor = getLightColor(partialTicks);
        // The light colour is read as packed 8-bit red, green and blue and tinted by this
        // particle's colour.
        tessellator.setColorOpaque_F((lightColor >> 16 & 0xff) / 255F * red, (lightColor >> 8 & 0xff) / 255F * green,
                (lightColor & 0xff) / 255F * blue);
        // The four corners are built from the camera-facing vectors passed in, each scaled by the
        // particle size.
        tessellator.addVertexWithUV(x - rotX * size - rotXY * size, y - rotZ * size, z - rotYZ * size - rotXZ * size, minU, maxV);
        tessellator.addVertexWithUV(x - rotX * size + rotXY * size, y + rotZ * size, z - rotYZ * size + rotXZ * size, minU, minV);
        tessellator.addVertexWithUV(x + rotX * size + rotXY * size, y + rotZ * size, z + rotYZ * size + rotXZ * size, maxU, minV);
        tessellator.addVertexWithUV(x + rotX * size - rotXY * size, y - rotZ * size, z + rotYZ * size - rotXZ * size, maxU, maxV);
    }
}
