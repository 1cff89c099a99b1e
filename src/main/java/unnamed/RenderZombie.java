/*
 * Renders zombies with a zombie body model plus up to four armour layers drawn as extra passes.
 * Both doRender overloads cast to Zombie and route to renderZombie, which sets the held-item and
 * child flags on all three models, calls the parent renderer and then clears those flags so the
 * shared models do not keep them. For each pass the parent calls shouldRenderPass, which loads the
 * matching armour texture and installs one of two masked armour models as the secondary model.
 */
package unnamed;

public class RenderZombie extends MobRenderer
{
    private static final String[] armorFilenamePrefix = new String[] {"cloth", "chain", "iron", "diamond", "gold"};
    private final ModelBiped modelArmorChestplate = new ModelBiped(1.0F);
    private final ModelBiped modelArmor = new ModelBiped(0.5F);

    public RenderZombie()
    {
        super(new ModelZombie(), 0.5F);
    }

    /**
     * Loads the armor texture for the given pass and shows only the model parts that armor piece covers.
     */
    protected boolean setArmorModel(Zombie zombie, int pass, float partialTicks)
    {
        // Pass numbers run opposite to the slot index: pass 0 reads slot 3, which is drawn on the
        // head, and pass 3 reads slot 0, which is drawn on the legs.
        ItemStack stack = zombie.getArmorInSlot(3 - pass);

        if (stack == null || !(stack.getItem() instanceof ItemArmor))
            return false;
        else
        {
            ItemArmor armor = (ItemArmor)stack.getItem();
            // renderIndex must lie in 0..4 to index the prefix array. For example renderIndex 2 on
            // pass 2 gives "/armor/iron_2.png", and every other pass uses the suffix _1.
            this.loadTexture("/armor/" + armorFilenamePrefix[armor.renderIndex] + "_" + (pass == 2 ? 2 : 1) + ".png");
            // Pass 2 uses the thinner 0.5 model, and all other passes use the 1.0 model.
            ModelBiped model = pass == 2 ? this.modelArmor : this.modelArmorChestplate;
            model.bipedHead.showModel = pass == 0;
            model.bipedHeadwear.showModel = pass == 0;
            model.bipedBody.showModel = pass == 1 || pass == 2;
            model.bipedRightArm.showModel = pass == 1;
            model.bipedLeftArm.showModel = pass == 1;
            model.bipedRightLeg.showModel = pass == 2 || pass == 3;
            model.bipedLeftLeg.showModel = pass == 2 || pass == 3;
            this.setSecondaryModel(model);
            return true;
        }
    }

    public void renderZombie(Zombie zombie, double x, double y, double z, float yaw, float partialTicks)
    {
        ItemStack stack = zombie.getHeldItem();
        this.modelArmorChestplate.aimedBow = this.modelArmor.aimedBow = ((ModelBiped)this.mainModel).aimedBow = stack != null;
        this.modelArmorChestplate.isChild = this.modelArmor.isChild = ((ModelBiped)this.mainModel).isChild = zombie.isChild();
        super.doRender(zombie, x, y, z, yaw, partialTicks);
        // The models are shared by every zombie this renderer draws, so the flags are cleared to
        // keep one zombie's state from leaking into the next.
        this.modelArmorChestplate.isChild = this.modelArmor.isChild = ((ModelBiped)this.mainModel).isChild = false;
        this.modelArmorChestplate.aimedBow = this.modelArmor.aimedBow = ((ModelBiped)this.mainModel).aimedBow = false;
    }

    /**
     * Sets up the armor model for the given render pass. Args: entityLiving, layer, partialTickTime
     */
    protected boolean shouldRenderPass(EntityLivingBase entity, int pass, float partialTicks)
    {
        return this.setArmorModel((Zombie)entity, pass, partialTicks);
    }

    /**
     * Renders the entity as a zombie. Args: entityLiving, x, y, z, yaw, partialTickTime
     */
    @Override
    public void doRender(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.renderZombie((Zombie)entity, x, y, z, yaw, partialTicks);
    }

    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.renderZombie((Zombie)entity, x, y, z, yaw, partialTicks);
    }
}
