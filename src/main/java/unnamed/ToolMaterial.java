package unnamed;

public enum ToolMaterial
{
    /**
     * The arguments are harvest level, max uses, efficiency and damage bonus. Pickaxes read the
     * harvest level, so only a level of 3 breaks bedrock.
     */
    WOOD(0, 59, 2.0F, 0),
    STONE(1, 131, 3F, 1),
    IRON(2, 501, 6F, 2),
    EMERALD(3, 1561, 4F, 3),
    /**
     * GOLD shares IRON's harvest level 2, so it can mine everything that iron can.
     */
    GOLD(2, 195, 10F, 4);

    private final int harvestLevel;
    private final int maxUses;
    private final float efficiency;
    private final int damageBonus;

    private ToolMaterial(int harvestLevel, int maxUses, float efficiency, int damageBonus)
    {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.damageBonus = damageBonus;
    }

    public int getMaxUses()
    {
        return maxUses;
    }

    public float getEfficiency()
    {
        return efficiency;
    }

    public int getDamageBonus()
    {
        return damageBonus;
    }

    public int getHarvestLevel()
    {
        return harvestLevel;
    }
}
