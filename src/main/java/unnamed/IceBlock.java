/*
 * A glass-material block with friction 0.98, drawn in render pass 1, that gives no ordinary drop.
 * Enough block light makes it drop as an item and turn into fire. It can also spawn gravel when
 * placed and clear itself after harvest.
 */
package unnamed;

import java.util.Random;

public class IceBlock extends BlockBreakable
{
	public IceBlock(int id, int tex)
	{
		super(id, tex, Material.glass, false);
		friction = 0.98F;
		setReceivesRandomTicks(true);
	}

	@Override
	public int getRenderBlockPass()
	{
		return 1;
	}

	@Override
	public boolean shouldSideBeRendered(IBlockAccess world, int i, int j, int k, int side)
	{
		return super.shouldSideBeRendered(world, i, j, k, 1 - side);
	}

	public void explodeAndFizz(World world, int i, int j, int k)
	{
		// Only runs in the hell world; elsewhere nothing happens.
		if (world.provider.isHellWorld)
		{
			world.setBlock(i, j, k, 0);
			for (int l = 0; l < 8; l++)
			{
				world.spawnParticle("explode", i + Math.random(), j + Math.random(), k + Math.random(), 0.0D, 0.0D, 0.0D);
			}

			world.playSoundEffect(i + 0.5D, j + 0.5D, k + 0.5D, "random.fizz", 0.5F, 2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);
		}
	}

	@Override
	public void harvestBlock(World world, EntityPlayer player, int i, int j, int k, int meta)
	{
		super.harvestBlock(world, player, i, j, k, meta);
		Material material = world.getBlockMaterial(i, j - 1, k);
		// After harvesting, the block is cleared only when the block below is solid or liquid.
		if (material.isSolid() || material.isLiquid())
			world.setBlockWithNotify(i, j, k, 0);
	}

	@Override
	public void onBlockAdded(World world, int i, int j, int k)
	{
		// Each placement has a 1 in 3 chance to spawn one gravel item here.
		if (world.rand.nextInt(3) == 0)
		{
			spawnAsEntity(world, i, j, k, new ItemStack(Block.gravel.blockID, 1, 0));
		}
	}

	@Override
	public int quantityDroppedRandom(Random random)
	{
		return 0;
	}

	public void updateTick(World world, int i, int j, int k, Random random)
	{
		// The light threshold falls as light opacity rises. For example, with opacity 3, block
		// light above 8 triggers the change.
		if (world.getSavedLightValue(EnumSkyBlock.BLOCK, i, j, k) > 11 - Block.lightOpacity[blockID])
		{
			dropBlockAsItem(world, i, j, k, world.getBlockMetadata(i, j, k));
			world.setBlockWithNotify(i, j, k, Block.fire.blockID);
		}
	}

	@Override
	protected int getDroppedMetadata(int meta)
	{
		return 0;
	}
}
