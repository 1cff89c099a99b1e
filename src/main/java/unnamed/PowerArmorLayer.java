package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Renders the creeper body with a second, inflated model used as a scrolling glow overlay while
 * the creeper is powered.
 */
public class PowerArmorLayer extends MobRenderer
{
    /**
     * Inflated by 2.0 so the glow shell sits just outside the body and does not z-fight with it.
     */
    private MobModel powerModel = new PowerArmorModel(2.0f);

    public PowerArmorLayer()
    {
        super(new PowerArmorModel(), 0.5f);
    }

    protected void applyPulseScale(EntityCreeper entitycreeper, float f)
    {
        float brightness = entitycreeper.getCharge(f);
        // Pulse is computed from the unclamped charge, so it can wobble even when the charge is
        // outside 0..1.
        float pulse = 1.0F + MathHelper.sin(brightness * 100F) * brightness * 0.01F;

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        float brightnessSquared = brightness * brightness;
        // Despite the name this is the fourth power; at charge 0.5 it is 0.0625, so X/Z grow by
        // 2.5% before the pulse.
        float brightnessCubed = brightnessSquared * brightnessSquared;
        float scaleX = (1.0F + brightnessCubed * 0.4F) * pulse;
        // Dividing Y by the pulse while X/Z multiply by it keeps the swelling roughly
        // volume-preserving.
        float scaleY = (1.0F + brightnessCubed * 0.1F) / pulse;
        GL11.glScalef(scaleX, scaleY, scaleX);
    }

    protected int getPulseColor(EntityCreeper entitycreeper, float f, float f1)
    {
        float brightness = entitycreeper.getCharge(f1);
        // Charge 0.35 gives strobe 3 (odd, flashes); 0.45 gives 4 (even, no overlay), so the flash
        // blinks as charge rises.
        int strobe = (int)(brightness * 10F);

        if ((strobe % 2) == 0)
        {
            return 0;
        }

        // Alpha tops out at 0.2 * 255 = 51 when charge is 1; the clamps only matter for charge
        // outside 0..1.
        int pulseStrength = (int)((brightness * 0.2F) * 255F);

        if (pulseStrength < 0)
        {
            pulseStrength = 0;
        }

        if (pulseStrength > 255)
        {
            pulseStrength = 255;
        }

        int packedColor = entitycreeper.worldObj.getLightColor(255);
        // Alpha goes in the top byte, with the light color's RGB kept in the lower three bytes.
        return (pulseStrength << 24) | ((packedColor >> 16 & 0xff) << 16) | ((packedColor >> 8 & 0xff) << 8) | (packedColor & 0xff);
    }

    protected boolean renderPowerGlow(EntityCreeper entitycreeper, int layer, float f)
    {
        if (entitycreeper.isPowered())
        {
            // Pass 1 sets up the additive glow; pass 2 undoes that state so later passes render
            // normally.
            if (layer == 1)
            {
                float f1 = entitycreeper.tickCount + f;
                loadTexture("/armor/power.png");
                // 5890 is GL_TEXTURE: the translation scrolls the texture coordinates, not the
                // model.
                GL11.glMatrixMode(5890);
                GL11.glLoadIdentity();
                // The texture drifts 0.01 per tick of age along both axes, giving a moving
                // shimmer.
                float mx = f1 * 0.01F;
                float my = f1 * 0.01F;
                GL11.glTranslatef(mx, my, 0.0F);
                setSecondaryModel(powerModel);
                // Switch back to GL_MODELVIEW (5888) before returning, or later geometry would be
                // transformed as texture coordinates.
                GL11.glMatrixMode(5888);
                GL11.glEnable(3042 /*GL_BLEND*/);
                float glow = 0.5F;
                int packedColor = entitycreeper.worldObj.getLightColor(255);
                GL11.glColor4f(glow * ((packedColor >> 16 & 0xff) / 255f), glow * ((packedColor >> 8 & 0xff) / 255f), glow * ((packedColor & 0xff) / 255f), 1.0F);
                GL11.glDisable(2896 /*GL_LIGHTING*/);
                // GL_ONE, GL_ONE blending adds the glow onto the body underneath.
                GL11.glBlendFunc(1, 1);
                return true;
            }
            else if (layer == 2)
            {
                // Reset the texture matrix so the scroll offset does not leak into other textured
                // draws.
                GL11.glMatrixMode(5890);
                GL11.glLoadIdentity();
                GL11.glMatrixMode(5888);
                GL11.glEnable(2896 /*GL_LIGHTING*/);
                GL11.glDisable(3042 /*GL_BLEND*/);
            }
        }

        return false;
    }

    /**
     * Always false, so no secondary glow pass is ever drawn.
     */
    protected boolean shouldRenderGlowPass(EntityCreeper entitycreeper, int layer, float f)
    {
        return false;
    }

    @Override
    protected void preRenderCallback(EntityLivingBase entityliving, float f)
    {
        applyPulseScale((EntityCreeper)entityliving, f);
    }

    @Override
    protected int getOverlayColor(EntityLivingBase entityliving, float f, float f1)
    {
        return getPulseColor((EntityCreeper)entityliving, f, f1);
    }

    @Override
    protected boolean shouldRenderPass(EntityLivingBase entityliving, int layer, float f)
    {
        return renderPowerGlow((EntityCreeper)entityliving, layer, f);
    }

    @Override
    protected boolean canRenderSecondaryPass(EntityLivingBase entityliving, int layer, float f)
    {
        return shouldRenderGlowPass((EntityCreeper)entityliving, layer, f);
    }
}
