/*
 * Button whose getSelectedBoundingBox gives null in this stub, unlike the game, where a button
 * shows an outline.
 */
package unnamed;

/** Stands in for the host game's button block. */
public class BlockButton extends Block {
    public BlockButton(int id, int textureIndex) {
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
