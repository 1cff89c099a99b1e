package unnamed;

import java.util.Random;

public class SaplingBlock extends BlockFlower {

	protected SaplingBlock(int id, int texture) {
		super(id, texture);
		float halfWidth = 0.4F;
		// The bounding box is 0.8 wide and 0.8 tall, centred in the block.
		this.setBlockBounds(0.5F - halfWidth, 0F, 0.5F - halfWidth, 0.5F + halfWidth, halfWidth * 2F, 0.5F + halfWidth);
	}

	@Override
	protected boolean canThisPlantGrowOnThisBlockID(int blockID) {
		return blockID == Block.grass.blockID || blockID == Block.dirt.blockID || blockID == Block.farmland.blockID || blockID == Block.sand.blockID;
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		if(!world.isRemote) {
			super.updateTick(world, x, y, z, random);
			// On sand, when it is not raining, the sapling is replaced by a dead bush with a
			// 1-in-10 chance per tick.
			if(world.getBlockId(x, y - 1, z) == Block.sand.blockID && !world.worldInfo.isRaining() && random.nextInt(10) == 0) {
				world.setBlockWithNotify(x, y, z, Block.deadBush.blockID);
			} else if(world.getLightValue(x, y + 1, z) >= 9 && random.nextInt(30) == 0) {
				// first growth step sets bit 8, the second one grows the tree
				int meta = world.getBlockMetadata(x, y, z);
				if((meta & 8) == 0)
					world.setBlockMetadataWithNotify(x, y, z, meta | 8);
				else
					this.growTree(world, x, y, z, random);
			}
		}
	}

	@Override
	public int getBlockTextureFromSideAndMetadata(int side, int meta) {
		// The low two bits hold the sapling type. Bit 8 is growth state and is ignored for icons
		// and drops.
		int type = meta & 3;
		return type == 1 ? 63 : type == 2 ? 79 : super.getBlockTextureFromSideAndMetadata(side, type);
	}

	public void growTree(World world, int x, int y, int z, Random random) {
		// Only the type bits are kept, so a sapling put back starts again with bit 8 clear.
		int meta = world.getBlockMetadata(x, y, z) & 3;
		// The sapling is cleared first so the generator can place into this space.
		world.setBlock(x, y, z, 0);
		WorldGenerator generator = null;
		if(meta == 1)
			generator = new BigTreeGenerator();
		else if(meta == 2)
			generator = new MushroomGenerator();
		else {
			generator = new TreeGenerator();
			if(random.nextInt(10) == 0)
				generator = new SwampTreeGenerator();
		}
		// put the sapling back if the tree could not be placed
		if(!generator.generate(world, random, x, y, z))
			world.setBlockAndMetadata(x, y, z, this.blockID, meta);
	}

	@Override
	protected int getDroppedMetadata(int meta) {
		return meta & 3;
	}

}
