package unnamed;

/**
 * A wood block with default step speed.
 */
public class SoundBlock extends Block {
    public SoundBlock(int blockId, int texture) {
        super(blockId, texture, Material.wood);
    }

    @Override
    public float getStepSpeedModifier() {
        return Material.StepSpeedCategory.DEFAULT.speedMultiplier;
    }
}
