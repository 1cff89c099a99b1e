/*
 * Wood block with a caller-given id and texture, using the default step-speed multiplier.
 */
package unnamed;

public class PlanksBlock extends Block {
    public PlanksBlock(int blockId, int texture) {
        super(blockId, texture, Material.wood);
    }

    @Override
    public float getStepSpeedModifier() {
        return Material.StepSpeedCategory.DEFAULT.speedMultiplier;
    }
}
