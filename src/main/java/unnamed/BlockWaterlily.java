package unnamed;

public class BlockWaterlily extends BlockFlower {

	protected BlockWaterlily(int i, int j) {
		super(i, j);
		float f = 0.5F;
		// 0.015625 is 1/64, so the lily is a full-width pad 1/64 block thick.
		float f2 = 0.015625F;
		setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.0F + f2, 0.5F + f);
	}

	@Override
	public int getRenderType() {
		return 19;
	}

	@Override
	public int getBlockColor(int i) {
		return 0x208030;
	}

	@Override
	public int colorMultiplier(IBlockAccess blockaccess, int i, int j, int k) {
		return 0x208030;
	}

	@Override
	protected boolean canThisPlantGrowOnThisBlockID(int i) {
		return i == Block.stillWater.blockID;
	}

	@Override
	public boolean canBlockStay(World world, int i, int j, int k) {
		// Outside the height range 0 to 127 nothing can be placed.
		if(j < 0 || j >= 128) {
			return false;
		} else {
			// Only still-looking water is accepted: water material with metadata 0.
			return world.getBlockMaterial(i, j - 1, k) == Material.water && world.getBlockMetadata(i, j - 1, k) == 0;
		}
	}

	@Override
	public AxisAlignedBB getSelectedBoundingBox(World world, int i, int j, int k) {
	    updateBounds((IBlockAccess) world, i, j, k);
	    // Gives the thin pad box for selection, which BlockVines and BlockToolMount do not have
	    // since theirs return null.
	    return AxisAlignedBB.getBoundingBox((double) i + minX, (double) j + minY, (double) k + minZ, (double) i + maxX, (double) j + maxY, (double) k + maxZ);
	}

}
