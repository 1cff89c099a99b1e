package unnamed;

/**
 * A tool-like item. Its speed, durability and damage against entities come from its ToolMaterial.
 */
public class PoweredRail extends Item {
    private Block[] triggerBlocks;
    private float boostFactor = 4.0F;
    private int tickDelay;
    protected ToolMaterial railType;

    protected PoweredRail(int id, int delay, ToolMaterial railType, Block[] triggerBlocks) {
        super(id);
        this.railType = railType;
        this.triggerBlocks = triggerBlocks;
        this.maxStackSize = 1;
        this.setMaxDamage(railType.getMaxUses());
        this.boostFactor = railType.getEfficiency();
        // The damage against entities is the given base plus the material's enchantability value.
        this.tickDelay = delay + railType.getEnchantability();
    }

    public boolean isFast() {
        return this.railType == ToolMaterial.EMERALD;
    }

    public boolean doesAccelerate() {
        return this.railType == ToolMaterial.EMERALD;
    }

    @Override
    public boolean isPlaceable() {
        return true;
    }

    @Override
    public float getStrVsBlock(ItemStack stack, Block block) {
        // Returns boostFactor for any listed block and 1.0 otherwise. The comparison is by
        // identity.
        for(int i = 0; i < this.triggerBlocks.length; i++) {
            if(this.triggerBlocks[i] == block) {
                return this.boostFactor;
            }
        }
        return 1.0F;
    }

    @Override
    public boolean hitEntity(ItemStack stack, EntityLivingBase entity, EntityLivingBase other) {
        // Costs 2 durability, charged to the second entity.
        stack.damageItem(2, other);
        return true;
    }

    @Override
    public boolean onBlockDestroyed(ItemStack stack, int blockId, int x, int y, int z, EntityLivingBase entity) {
        stack.damageItem(1, entity);
        return true;
    }

    @Override
    public int getDamageVsEntity(Entity entity) {
        return this.tickDelay;
    }

    @Override
    public boolean isFull3D() {
        return true;
    }
}
