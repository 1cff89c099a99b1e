package unnamed;

/** Stands in for the host game's pressure plate block. */
public class BlockPressurePlate extends Block {
    /**
     * Sensitivity is ignored; the game keeps it for triggering.
     */
    public BlockPressurePlate(int id, int textureIndex, PressurePlateSensitivity sensitivity, Material material) {
        super(id, textureIndex, material);
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
        return null;
    }
}
