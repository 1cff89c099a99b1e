package unnamed;

import java.util.Random;

/**
 * Leaves that speed up walking and sometimes drop a sapling.
 */
public class LeafBlock extends GenerationFlags
{
    public LeafBlock(int id, int tex)
    {
        super(id, tex);
    }

    public float getStepSpeedModifier()
    {
        return Material.StepSpeedCategory.FAST.speedMultiplier;
    }
    
    public int getItemDropped(int meta, Random rand)
    {
        // 1 in 10 chance of a sapling; otherwise drops itself.
        return rand.nextInt(10) == 0 ? Item.sapling.itemID : blockID;
    }
}
