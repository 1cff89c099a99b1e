/*
 * Renders a biped mob with a second biped model used for an eyes overlay pass. shouldRenderPass
 * delegates to renderEyesOverlay, which accepts only pass 0 and only when the eyes would be
 * visible.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class RenderHerobrine extends MobRenderer {
    public RenderHerobrine() {
        super(new ModelBiped(), 0.5F);
        setSecondaryModel(new ModelBiped());
    }

    protected boolean renderEyesOverlay(EntityLivingBase entity, int pass, float partialTicks) {
        if (pass != 0) return false;
        loadTexture("/mob/herobrine_eyes.png");
        // Darker surroundings give more visible eyes: brightness 0.25 gives (1 - 0.25) * 0.8 =
        // 0.6, while full brightness 1.0 gives 0 and the pass is skipped.
        float eyeBrightness = (1.0F - entity.getBrightness(1.0F)) * 0.8F;
        if (eyeBrightness <= 0.0F) return false;
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // The packed colour is split into red, green and blue bytes, each scaled to 0..1.
        int brightness = entity.worldObj.getLightColor(15);
        GL11.glColor4f(
                (brightness >> 16 & 0xFF) / 255.0F,
                (brightness >> 8 & 0xFF) / 255.0F,
                (brightness & 0xFF) / 255.0F,
                eyeBrightness
        );
        return true;
    }

    protected boolean shouldRenderPass(EntityLivingBase entity, int pass, float partialTicks) {
        return this.renderEyesOverlay(entity, pass, partialTicks);
    }
}
