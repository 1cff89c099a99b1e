/*
 * A climbing-plant block that clings to a side of a normal cube, with metadata 2 to 5 naming that
 * side. A vine stays if it is attached itself or if a vine above it in an unbroken column is
 * attached. It grows one block down on some random ticks, or from the bottom of its column when
 * fertilized, and the new vine copies its metadata. Its colour is the grass colour sampled at a
 * hashed offset near the block, and it drops only when cut with shears.
 */
package unnamed;

import java.util.Random;

public class BlockVines extends Block implements Fertilizable {

	public BlockVines(int id, int textureIndex) {
		super(id, textureIndex, Material.leaves);
		// Flags the vine for random ticks, on which it grows down.
		setReceivesRandomTicks(true);
	}

	/**
	 * Metadata 2 to 5 give a plate 0.125 thick on the matching side; any other value gives a full
	 * cube.
	 */
	private void setBoundsFromMeta(int meta) {
	    float thickness = 0.125F;
	    if (meta == 2) {
	    	setBlockBounds(0.0F, 0.0F, 1.0F - thickness, 1.0F, 1.0F, 1.0F);
	    } else if (meta == 3) {
	    	setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
	    } else if (meta == 4) {
	    	setBlockBounds(1.0F - thickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	    } else if (meta == 5) {
	    	setBlockBounds(0.0F, 0.0F, 0.0F, thickness, 1.0F, 1.0F);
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
		// The bounds are shared fields of the block, so they are set from this position's metadata
		// before the superclass reads them.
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
		// Only the four horizontal neighbours count; a normal cube above or below is not enough.
		return world.isBlockNormalCube(i - 1, j, k) || world.isBlockNormalCube(i + 1, j, k) || world.isBlockNormalCube(i, j, k - 1) || world.isBlockNormalCube(i, j, k + 1);
	}

	@Override
	public void onBlockPlaced(World world, int i, int j, int k, int side) {
	    // When meta is 0, the first wall that passes, in the order 2, 3, 4, 5, sets it. A later
	    // check still wins if its side equals the clicked side and that wall is solid. So with
	    // side 5 and solid cubes at both k+1 and i-1, meta goes to 2 and then to 5.
	    int meta = world.getBlockMetadata(i, j, k);
	    if ((meta == 0 || side == 2) && world.isBlockNormalCube(i, j, k + 1)) {
	    	meta = 2;
	    }
	    if ((meta == 0 || side == 3) && world.isBlockNormalCube(i, j, k - 1)) {
	    	meta = 3;
	    }
	    if ((meta == 0 || side == 4) && world.isBlockNormalCube(i + 1, j, k)) {
	    	meta = 4;
	    }
	    if ((meta == 0 || side == 5) && world.isBlockNormalCube(i - 1, j, k)) {
	    	meta = 5;
	    }
	    world.setBlockMetadataWithNotify(i, j, k, meta);
	}

	@Override
	public void neighborChanged(World world, int i, int j, int k, int id) {
	    int meta = world.getBlockMetadata(i, j, k);
	    boolean attached = canAttachAt(world, i, j, k, meta);
	    boolean supportedAbove = hasSupportedAbove(world, i, j, k);
	    // The vine is dropped and cleared only when it is neither attached itself nor held up by
	    // an attached vine above it.
	    if (!attached && !supportedAbove) {
	    	dropBlockAsItem(world, i, j, k, meta);
	        world.setBlockWithNotify(i, j, k, 0);
	    }
	    super.neighborChanged(world, i, j, k, id);
	}

	@Override
	public int getBlockColor(int meta) {
		return 0x20a020;
	}

	@Override
	public int colorMultiplier(IBlockAccess blockAccess, int i, int j, int k) {
	    // Hashes the coordinates to pick offsets from 0 to 31 on each axis, taken from bits 14, 19
	    // and 24 of the seed, so the colour sample point changes from block to block.
	    long seed = i * 3129871 + k * 6129781 + j;
	    seed = seed * seed * 42317861L + seed * 11L;
	    int cx = (int)(i + (seed >> 14 & 31L));
	    int cy = (int)(j + (seed >> 19 & 31L));
	    int cz = (int)(k + (seed >> 24 & 31L));
	    // Loads generator data for a single column at cx, cz, then reads entry 0 of the
	    // temperature and humidity arrays that this call filled.
	    blockAccess.getWorldChunkManager().loadBlockGeneratorData(cx, cz, 1, 1);
	    return ColorizerGrass.getGrassColor(blockAccess.getWorldChunkManager().temperature[0], blockAccess.getWorldChunkManager().humidity[0]);
	}

	/**
	 * True only when meta names a side from 2 to 5 and the neighbour on that side is a normal
	 * cube; any other meta gives false.
	 */
	public boolean canAttachAt(World world, int i, int j, int k, int meta) {
	    if (meta == 2 && world.isBlockNormalCube(i, j, k + 1)) {
	    	return true;
	    }
	    if (meta == 3 && world.isBlockNormalCube(i, j, k - 1)) {
	    	return true;
	    }
	    if (meta == 4 && world.isBlockNormalCube(i + 1, j, k)) {
	    	return true;
	    }
	    if (meta == 5 && world.isBlockNormalCube(i - 1, j, k)) {
	    	return true;
	    } else {
	    	return false;
	    }
	}

	public boolean hasSupportedAbove(World world, int i, int j, int k) {
		int y;
	    // Walks up an unbroken run of vines, at most 64 blocks and below height 128. For example,
	    // with vines at j+1 and j+2 and only j+2 attached, the result is true.
	    for (y = j + 1; y <= j + 64 && y < 128 && world.getBlockId(i, y, k) == blockID; y++) {
		    if(canAttachAt(world, i, y, k, world.getBlockMetadata(i, y, k))) {
		    	return true;
		    }
	    }

	    return false;
	}

	@Override
	public void updateTick(World world, int i, int j, int k, Random random) {
	    // Only one random tick in twenty tries to grow the vine.
	    if(random.nextInt(20) != 0) {
	    	return;
	    }
	    tryGrowDown(world, i, j, k);
	}

	@Override
	public boolean fertilize(World world, int i, int j, int k) {
    	int y;
	    // Walks down to the lowest vine in the column, stopping at y 0, so fertilizing any vine
	    // grows from the bottom.
	    for(y = j; y > 0 && world.getBlockId(i, y - 1, k) == blockID; y--) {
	    	;
	    }
	    return tryGrowDown(world, i, y, k);
	}

	private boolean tryGrowDown(World world, int i, int j, int k) {
	    int meta = world.getBlockMetadata(i, j, k);
	    int y = j - 1;
	    if (y < 0 || !world.isAirBlock(i, y, k)) {
	        return false;
	    }
	    // The new vine must meet the same rule neighborChanged applies. Here the source vine is
	    // directly above it, so hasSupportedAbove starts its scan from that vine.
	    if (!canAttachAt(world, i, y, k, meta) && !hasSupportedAbove(world, i, y, k)) {
	        return false;
	    }
	    world.setBlockAndMetadataWithNotify(i, y, k, blockID, meta);
	    return true;
	}

	@Override
	public int idDropped(int meta, Random random) {
		// There is no normal item drop; harvestBlock handles the shears case.
		return -1;
	}

	@Override
	public void harvestBlock(World world, EntityPlayer player, int i, int j, int k, int meta) {
	    // Nothing drops on the client or when the player is not holding shears.
	    if (world.isRemote || player.getCurrentEquippedItem() == null || player.getCurrentEquippedItem().itemID != Item.shears.itemID) {
	    	return;
	    } else {
		    player.addStat(Blocks.mineBlockStats[blockID], 1);
		    // The dropped vine item keeps the metadata, and with it the side the vine was attached
		    // to.
		    spawnAsEntity(world, i, j, k, new ItemStack(Block.vines, 1, meta));
		    return;
	    }
	}

}
