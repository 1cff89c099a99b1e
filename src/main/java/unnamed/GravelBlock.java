package unnamed;

import java.util.Random;

/**
 * Gravel: falls, speeds up walking and sometimes drops a sapling.
 */
public class GravelBlock extends BlockSand
{
    public GravelBlock(int id, int tex)
    {
        super(id, tex);
    }

    public float getStepSpeedModifier()
    {
        // The FAST multiplier makes walking on gravel quicker than on default blocks.
        return Material.StepSpeedCategory.FAST.speedMultiplier;
    }
    
    @Override
    public int idDropped(int meta, Random rand)
    {
        // 1 in 10 chance of a sapling; otherwise drops itself.
        return rand.nextInt(10) == 0 ? Block.sapling.blockID : blockID;
    }
}
