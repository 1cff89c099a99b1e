/*
 * Draws creepers with a swell and flashing tint driven by charge, plus a scrolling glow when
 * powered. Each override casts the entity to EntityCreeper and hands off to a helper.
 * preRenderCallback scales, getOverlayColor strobes, and shouldRenderPass draws the glow over two
 * layers. The secondary pass hook returns false in every case.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class PowerArmorLayer extends MobRenderer
{
    /**
     * A second model built with argument 2.0f, installed by layer 1 of the glow.
     */
    private MobModel powerModel = new PowerArmorModel(2.0f);

    public PowerArmorLayer()
    {
        super(new PowerArmorModel(), 0.5f);
    }

    protected void applyPulseScale(EntityCreeper creeper, float dt)
    {
        float charge = creeper.getCharge(dt);
        // The pulse uses the charge from before the clamp below, which limits only the growth
        // term.
        float pulse = 1.0F + MathHelper.sin(charge * 100F) * charge * 0.01F;

        if (charge < 0.0F)
        {
            charge = 0.0F;
        }

        if (charge > 1.0F)
        {
            charge = 1.0F;
        }

        float chargeSquared = charge * charge;
        // This is the fourth power; at charge 0.5 it is 0.0625, so X/Z grow by
        // 2.5% before the pulse.
        float chargeFourth = chargeSquared * chargeSquared;
        // X and Z are multiplied by the pulse and Y is divided by it. At full charge the base
        // scale is 1.4 wide and 1.1 tall.
        float scaleX = (1.0F + chargeFourth * 0.4F) * pulse;
        float scaleY = (1.0F + chargeFourth * 0.1F) / pulse;
        GL11.glScalef(scaleX, scaleY, scaleX);
    }

    protected int getPulseColor(EntityCreeper creeper, float brightness, float dt)
    {
        float charge = creeper.getCharge(dt);
        int strobe = (int)(charge * 10F);

        // The tint strobes with the tenths of charge: an even tenth gives no color.
        if ((strobe % 2) == 0)
        {
            return 0;
        }

        // Alpha is a fifth of the charge, scaled to 0 to 255 and placed in the top byte above the
        // light color's RGB. At charge 0.35 the strobe is 3 and alpha is (int)(0.07*255) = 17.
        int pulseStrength = (int)((charge * 0.2F) * 255F);

        if (pulseStrength < 0)
        {
            pulseStrength = 0;
        }

        if (pulseStrength > 255)
        {
            pulseStrength = 255;
        }

        int packedColor = creeper.worldObj.getLightColor(255);
        return (pulseStrength << 24) | ((packedColor >> 16 & 0xff) << 16) | ((packedColor >> 8 & 0xff) << 8) | (packedColor & 0xff);
    }

    protected boolean renderPowerGlow(EntityCreeper creeper, int layer, float dt)
    {
        if (creeper.isPowered())
        {
            // Layer 1 sets up the glow and returns true. Layer 2 restores the texture matrix,
            // blending and lighting that layer 1 changed.
            if (layer == 1)
            {
                float ticks = creeper.tickCount + dt;
                loadTexture("/armor/power.png");
                GL11.glMatrixMode(5890);
                GL11.glLoadIdentity();
                // The texture offset scrolls 0.01 per tick on both axes, one full unit after 100
                // ticks.
                float mx = ticks * 0.01F;
                float my = ticks * 0.01F;
                GL11.glTranslatef(mx, my, 0.0F);
                setSecondaryModel(powerModel);
                GL11.glMatrixMode(5888);
                GL11.glEnable(3042 /*GL_BLEND*/);
                float glow = 0.5F;
                int packedColor = creeper.worldObj.getLightColor(255);
                // The glow color is half of each light color channel, at full alpha.
                GL11.glColor4f(glow * ((packedColor >> 16 & 0xff) / 255f), glow * ((packedColor >> 8 & 0xff) / 255f), glow * ((packedColor & 0xff) / 255f), 1.0F);
                GL11.glDisable(2896 /*GL_LIGHTING*/);
                GL11.glBlendFunc(1, 1);
                return true;
            }
            else if (layer == 2)
            {
                GL11.glMatrixMode(5890);
                GL11.glLoadIdentity();
                GL11.glMatrixMode(5888);
                GL11.glEnable(2896 /*GL_LIGHTING*/);
                GL11.glDisable(3042 /*GL_BLEND*/);
            }
        }

        return false;
    }

    protected boolean shouldRenderGlowPass(EntityCreeper creeper, int layer, float dt)
    {
        return false;
    }

    @Override
    protected void preRenderCallback(EntityLivingBase entity, float dt)
    {
        applyPulseScale((EntityCreeper)entity, dt);
    }

    @Override
    protected int getOverlayColor(EntityLivingBase entity, float brightness, float dt)
    {
        return getPulseColor((EntityCreeper)entity, brightness, dt);
    }

    @Override
    protected boolean shouldRenderPass(EntityLivingBase entity, int layer, float dt)
    {
        return renderPowerGlow((EntityCreeper)entity, layer, dt);
    }

    @Override
    protected boolean canRenderSecondaryPass(EntityLivingBase entity, int layer, float dt)
    {
        return shouldRenderGlowPass((EntityCreeper)entity, layer, dt);
    }
}
