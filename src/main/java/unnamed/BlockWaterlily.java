/*
 * A flat floating plant: a full-width plate 1/64 thick that can stay only on top of still water
 * and is tinted the same green at every position.
 */
package unnamed;

public class BlockWaterlily extends BlockFlower {

	protected BlockWaterlily(int id, int textureIndex) {
		super(id, textureIndex);
		float halfWidth = 0.5F;
		float thickness = 0.015625F;
		setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 0.0F + thickness, 0.5F + halfWidth);
	}

	@Override
	public int getRenderType() {
		return 19;
	}

	@Override
	public int getBlockColor(int meta) {
		return 0x208030;
	}

	@Override
	public int colorMultiplier(IBlockAccess blockAccess, int i, int j, int k) {
		return 0x208030;
	}

	@Override
	protected boolean canThisPlantGrowOnThisBlockID(int id) {
		// Only still water counts as ground the plant can grow on.
		return id == Block.stillWater.blockID;
	}

	@Override
	public boolean canBlockStay(World world, int i, int j, int k) {
		if(j < 0 || j >= 128) {
			return false;
		} else {
			// The block below must be water with metadata 0, so flowing water does not hold the
			// lily.
			return world.getBlockMaterial(i, j - 1, k) == Material.water && world.getBlockMetadata(i, j - 1, k) == 0;
		}
	}

	@Override
	public AxisAlignedBB getSelectedBoundingBox(World world, int i, int j, int k) {
	    // The bounds are refreshed first, and the selection box is then built from the bound
	    // fields offset by the block position.
	    updateBounds(world, i, j, k);
	    return AxisAlignedBB.getBoundingBox(i + minX, j + minY, k + minZ, i + maxX, j + maxY, k + maxZ);
	}

}
