/*
 * Sheep renderer with a second, fur model. On pass 0 for an unsheared sheep, it binds the fur
 * texture, tints it and returns true; any other pass, or a sheared sheep, returns false.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SheepFurLayer extends MobRenderer {
    public SheepFurLayer(MobModel baseModel, MobModel furModel, float shadowSize) {
        super(baseModel, shadowSize);
        this.setSecondaryModel(furModel);
    }

    protected boolean renderFurLayer(EntitySheep sheep, int pass, float partialTicks) {
        if (pass != 0 || sheep.isSheared()) {
            return false;
        } else {
            this.loadTexture("/mob/sheep_fur.png");
            int lightColor = sheep.getLightColor(partialTicks);
            // Each light byte is scaled to 0..1 and multiplied by the fleece colour's table entry.
            float red = (float)(lightColor >> 16 & 255) / 255.0F;
            float green = (float)(lightColor >> 8 & 255) / 255.0F;
            float blue = (float)(lightColor & 255) / 255.0F;
            int fleeceColor = sheep.getFleeceColor();
            GL11.glColor3f(red * EntitySheep.fleeceColorTable[fleeceColor][0], green * EntitySheep.fleeceColorTable[fleeceColor][1], blue * EntitySheep.fleeceColorTable[fleeceColor][2]);
            return true;
        }
    }

    @Override
    protected boolean shouldRenderPass(EntityLivingBase entity, int pass, float partialTicks) {
        return this.renderFurLayer((EntitySheep)entity, pass, partialTicks);
    }
}
