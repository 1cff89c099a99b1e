package unnamed;

import java.util.Random;

public class SaplingBlock extends BlockFlower {

	protected SaplingBlock(int id, int texture) {
		super(id, texture);
		float f = 0.4F;
		// The bounding box is 0.8 wide and 0.8 tall, centred in the block.
		this.setBlockBounds(0.5F - f, 0F, 0.5F - f, 0.5F + f, f * 2F, 0.5F + f);
	}

	@Override
	protected boolean canSustainPlant(int blockID) {
		return blockID == Block.v.blockID || blockID == Block.w.blockID || blockID == Block.aB.blockID || blockID == Block.F.blockID;
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		if(!world.B) {
			super.updateTick(world, x, y, z, random);
			// On block F, when world.x.o() is false, the sapling is replaced by block Z with a
			// 1-in-10 chance per tick.
			if(world.a(x, y - 1, z) == Block.F.blockID && !world.x.o() && random.nextInt(10) == 0) {
				world.f(x, y, z, Block.Z.blockID);
			} else if(world.n(x, y + 1, z) >= 9 && random.nextInt(30) == 0) {
				// first growth step sets bit 8, the second one grows the tree
				int meta = world.e(x, y, z);
				if((meta & 8) == 0)
					world.d(x, y, z, meta | 8);
				else
					this.growTree(world, x, y, z, random);
			}
		}
	}

	@Override
	public int getIcon(int side, int meta) {
		// The low two bits hold the sapling type. Bit 8 is growth state and is ignored for icons
		// and drops.
		int type = meta & 3;
		return type == 1 ? 63 : type == 2 ? 79 : super.getIcon(side, type);
	}

	public void growTree(World world, int x, int y, int z, Random random) {
		// Only the type bits are kept, so a sapling put back starts again with bit 8 clear.
		int meta = world.e(x, y, z) & 3;
		// The sapling is cleared first so the generator can place into this space.
		world.c(x, y, z, 0);
		Object object = null;
		if(meta == 1)
			object = new BigTreeGenerator();
		else if(meta == 2)
			object = new MushroomGenerator();
		else {
			object = new TreeGenerator();
			if(random.nextInt(10) == 0)
				object = new SwampTreeGenerator();
		}
		// put the sapling back if the tree could not be placed
		if(!((WorldGenerator)object).a(world, random, x, y, z))
			world.a(x, y, z, this.blockID, meta);
	}

	@Override
	protected int damageDropped(int meta) {
		return meta & 3;
	}

}
