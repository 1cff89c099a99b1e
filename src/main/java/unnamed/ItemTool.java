package unnamed;

/**
 * A tool-like item. Its speed, durability and damage against entities come from its ToolMaterial.
 */
public class ItemTool extends Item {
    private Block[] blocksEffectiveAgainst;
    /**
     * The constructor overwrites this with the material's efficiency.
     */
    private float efficiency = 4.0F;
    private int damageVsEntity;
    protected ToolMaterial toolMaterial;

    /**
     * blocksEffectiveAgainst must not be null, because getStrVsBlock iterates it.
     */
    protected ItemTool(int id, int baseDamage, ToolMaterial toolMaterial, Block[] blocksEffectiveAgainst) {
        super(id);
        this.toolMaterial = toolMaterial;
        this.blocksEffectiveAgainst = blocksEffectiveAgainst;
        // Tools never stack, since each one carries its own durability.
        this.maxStackSize = 1;
        // Durability equals the material's max uses. Hits and broken blocks spend it.
        this.setMaxDamage(toolMaterial.getMaxUses());
        this.efficiency = toolMaterial.getEfficiency();
        // The damage against entities is the given base plus the material's damage bonus.
        this.damageVsEntity = baseDamage + toolMaterial.getDamageBonus();
    }

    public boolean isFast() {
        return this.toolMaterial == ToolMaterial.EMERALD;
    }

    public boolean doesAccelerate() {
        return this.toolMaterial == ToolMaterial.EMERALD;
    }

    @Override
    public boolean isPlaceable() {
        return true;
    }

    @Override
    public float getStrVsBlock(ItemStack stack, Block block) {
        // Returns efficiency for any listed block and 1.0 otherwise. The comparison is by
        // identity.
        for(int i = 0; i < this.blocksEffectiveAgainst.length; i++) {
            if(this.blocksEffectiveAgainst[i] == block) {
                return this.efficiency;
            }
        }
        return 1.0F;
    }

    @Override
    public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Costs 2 durability, charged to the second entity.
        stack.damageItem(2, attacker);
        return true;
    }

    @Override
    public boolean onBlockDestroyed(ItemStack stack, int blockId, int x, int y, int z, EntityLivingBase entity) {
        // Every destroyed block costs 1 durability, whether or not the tool is effective against
        // it.
        stack.damageItem(1, entity);
        return true;
    }

    @Override
    public int getDamageVsEntity(Entity entity) {
        return this.damageVsEntity;
    }

    @Override
    public boolean isFull3D() {
        return true;
    }
}
