/*
 * Lever whose getSelectedBoundingBox gives null in this stub, unlike the game, where a lever shows
 * an outline.
 */
package unnamed;

/** Stands in for the host game's lever block. */
public class BlockLever extends Block {
    public BlockLever(int id, int textureIndex) {
        super(id, textureIndex, Material.circuits);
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
