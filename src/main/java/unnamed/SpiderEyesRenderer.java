/*
 * Renders a spider-model mob, drawing an eyes texture with alpha blending on render pass 0 and
 * giving a maximum death angle of 180. The two overridden base hooks only delegate to the
 * protected helpers.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SpiderEyesRenderer extends MobRenderer {
    public SpiderEyesRenderer() {
        super(new ModelSpider(), 1.0F);
        setSecondaryModel(new ModelSpider());
    }

    protected float getDeathMaxRotation(EntityLivingBase entityLiving) {
        return 180.0F;
    }

    protected boolean shouldRenderEyes(EntityLivingBase entityLiving, int pass, float partialTicks) {
        if (pass != 0) {
            return false;
        } else if (pass != 0) {
            return false;
        } else {
            this.loadTexture("/mob/spider_eyes.png");
            // The eyes become more opaque the darker the entity is lit
            float eyeAlpha = (1.0F - entityLiving.getBrightness(1.0F)) * 0.5F;
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            int lightColor = entityLiving.worldObj.getLightColor(15);
            // Each channel is one byte of the packed RGB light colour, scaled from 0–255 to 0–1.
            GL11.glColor4f((lightColor >> 16 & 255) / 255.0F, (lightColor >> 8 & 255) / 255.0F, (lightColor & 255) / 255.0F, eyeAlpha);
            return true;
        }
    }

    @Override
    protected float getMaxDeathAngle(EntityLivingBase entityLivingBase) {
        return this.getDeathMaxRotation(entityLivingBase);
    }

    @Override
    protected boolean shouldRenderPass(EntityLivingBase entityLivingBase, int pass, float partialTicks) {
        return this.shouldRenderEyes(entityLivingBase, pass, partialTicks);
    }
}
