package unnamed;

import java.util.Random;

/**
 * Climbing plant that hangs on a wall, grows downward and can be fertilized.
 */
public class BlockVines extends Block implements Fertilizable {

	public BlockVines(int i, int i1) {
		super(i, i1, Material.leaves);
		// Flags the vine for random ticks, on which it grows down.
		setBlockUnbreakable(true);
	}

	/**
	 * Metadata 2 to 5 is the wall it clings to, as a 0.125-thick slab on that side; any other
	 * value gives a full cube.
	 */
	private void setBoundsFromMeta(int i) {
	    float f = 0.125F;
	    if (i == 2) {
	    	setBlockBounds(0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F, 1.0F);
	    } else if (i == 3) {
	    	setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f);
	    } else if (i == 4) {
	    	setBlockBounds(1.0F - f, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	    } else if (i == 5) {
	    	setBlockBounds(0.0F, 0.0F, 0.0F, f, 1.0F, 1.0F);
	    } else {
	    	setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	    }
	}

	@Override
	public AxisAlignedBB getSelectedBoundingBox(World world, int i, int j, int k) {
	    return null;
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int i, int j, int k) {
		setBoundsFromMeta(world.getBlockMetadata(i, j, k));
	    return super.getCollisionBoundingBox(world, i, j, k);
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
	public int getRenderType() {
		return 8;
	}

	@Override
	public boolean canPlaceBlockAt(World world, int i, int j, int k) {
		// Needs a normal cube on at least one horizontal side; the blocks above and below are not
		// checked.
		return world.isBlockNormalCube(i - 1, j, k) || world.isBlockNormalCube(i + 1, j, k) || world.isBlockNormalCube(i, j, k - 1) || world.isBlockNormalCube(i, j, k + 1);
	}

	@Override
	public void onBlockPlaced(World world, int i, int j, int k, int l) {
	    int i1 = world.getBlockMetadata(i, j, k);
	    // The placement side wins when its wall is solid; a later side with a solid wall can still
	    // override an earlier match while the meta is 0. The meta stays 0 if no side fits.
	    if ((i1 == 0 || l == 2) && world.isBlockNormalCube(i, j, k + 1)) {
	    	i1 = 2;
	    }
	    if ((i1 == 0 || l == 3) && world.isBlockNormalCube(i, j, k - 1)) {
	    	i1 = 3;
	    }
	    if ((i1 == 0 || l == 4) && world.isBlockNormalCube(i + 1, j, k)) {
	    	i1 = 4;
	    }
	    if ((i1 == 0 || l == 5) && world.isBlockNormalCube(i - 1, j, k)) {
	    	i1 = 5;
	    }
	    world.setBlockMetadataWithNotify(i, j, k, i1);
	}

	@Override
	public void neighborChanged(World world, int i, int j, int k, int l) {
	    int i1 = world.getBlockMetadata(i, j, k);
	    boolean flag = canAttachAt(world, i, j, k, i1);
	    boolean flag1 = hasSupportedAbove(world, i, j, k);
	    // A vine stays if its own wall holds it or a supported vine hangs above it; if neither
	    // holds, it is dropped and cleared.
	    if (!flag && !flag1) {
	    	dropBlockAsItem(world, i, j, k, i1);
	        world.setBlockWithNotify(i, j, k, 0);
	    }
	    super.neighborChanged(world, i, j, k, l);
	}

	@Override
	public int getBlockColor(int i) {
		return 0x20a020;
	}

	@Override
	public int colorMultiplier(IBlockAccess blockAccess, int i, int j, int k) {
	    // Position hash: it shifts the biome sample point by 0 to 31 blocks on each axis, so the
	    // tint varies from place to place.
	    long seed = i * 3129871 + k * 6129781 + j;
	    seed = seed * seed * 42317861L + seed * 11L;
	    int cx = (int)((long)i + (seed >> 14 & 31L));
	    int cy = (int)((long)j + (seed >> 19 & 31L));
	    int cz = (int)((long)k + (seed >> 24 & 31L));
	    // Sample one column's climate data, then read the first entry of the temperature and
	    // humidity arrays.
	    blockAccess.getWorldChunkManager().loadBlockGeneratorData(cx, cz, 1, 1);
	    return ColorizerGrass.getGrassColor(blockAccess.getWorldChunkManager().temperature[0], blockAccess.getWorldChunkManager().humidity[0]);
	}

	public boolean canAttachAt(World world, int i, int j, int k, int l) {
	    if (l == 2 && world.isBlockNormalCube(i, j, k + 1)) {
	    	return true;
	    }
	    if (l == 3 && world.isBlockNormalCube(i, j, k - 1)) {
	    	return true;
	    }
	    if (l == 4 && world.isBlockNormalCube(i + 1, j, k)) {
	    	return true;
	    }
	    if (l == 5 && world.isBlockNormalCube(i - 1, j, k)) {
	    	return true;
	    } else {
	    	return false;
	    }
	}

	public boolean hasSupportedAbove(World world, int i, int j, int k) {
		int j1;
	    // Scans at most 64 vine blocks upward, stopping below y 128 or at the first block that is
	    // not a vine.
	    for (j1 = j + 1; j1 <= j + 64 && j1 < 128 && world.getBlockId(i, j1, k) == blockID; j1++) {
		    if(canAttachAt(world, i, j1, k, world.getBlockMetadata(i, j1, k))) {
		    	return true;
		    }
	    }

	    return false;
	}

	@Override
	public void updateTick(World world, int i, int j, int k, Random random) {
	    // Grows on about 1 in 20 random ticks.
	    if(random.nextInt(20) != 0) {
	    	return;
	    }
	    tryGrowDown(world, i, j, k);
	}

	@Override
	public boolean fertilize(World world, int i, int j, int k) {
    	int j1;
	    // Walks down to the lowest vine in the column so that fertilizing extends the bottom end.
	    for(j1 = j; j1 > 0 && world.getBlockId(i, j1 - 1, k) == blockID; j1--) {
	    	;
	    }
	    return tryGrowDown(world, i, j1, k);
	}

	private boolean tryGrowDown(World world, int i, int j, int k) {
	    int l = world.getBlockMetadata(i, j, k);
	    int y = j - 1;
	    // Growth needs air below and stays inside the world at y 0 and up.
	    if (y < 0 || !world.isAirBlock(i, y, k)) {
	        return false;
	    }
	    if (!canAttachAt(world, i, y, k, l) && !hasSupportedAbove(world, i, y, k)) {
	        return false;
	    }
	    // The new vine takes the same facing metadata as the vine above it.
	    world.setBlockAndMetadataWithNotify(i, y, k, blockID, l);
	    return true;
	}

	@Override
	public int idDropped(int i, Random random) {
		// Returns -1 so vines never drop by normal means; only harvestBlock can give them.
		return -1;
	}

	@Override
	public void harvestBlock(World world, EntityPlayer entityplayer, int i, int j, int k, int l) {
	    // A drop comes only from shears in a single-player world; the vine's metadata is kept on
	    // the stack.
	    if (world.isRemote || entityplayer.getCurrentEquippedItem() == null || entityplayer.getCurrentEquippedItem().itemID != Item.shears.itemID) {
	    	return;
	    } else {
		    entityplayer.addStat(Blocks.mineBlockStats[blockID], 1);
		    spawnAsEntity(world, i, j, k, new ItemStack(Block.vines, 1, l));
		    return;
	    }
	}

}
