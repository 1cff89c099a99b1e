/*
 * A crop block that grows only on farmland through metadata stages 0 to 7 and drops wheat at stage
 * 7. Random ticks raise the stage by one, with odds set by nearby farmland and crowding. fertilize
 * jumps straight to the last stage. The stage also selects the texture and sets the odds of up to
 * three extra seeds when the block breaks.
 */
package unnamed;

import java.util.Random;

public class CropBlock extends BlockFlower implements Fertilizable
{
    private static final int MAX_GROWTH_META = 7;
    
    protected CropBlock(int id, int tex)
    {
        super(id, tex);
        textureIndex = tex;
        setReceivesRandomTicks(true);
        float halfWidth = 0.5F;
        // With half-width 0.5 the bounds cover the whole block horizontally and a quarter of a
        // block in height.
        setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, halfWidth + 0.5F, 0.25F, halfWidth + 0.5F);
    }

    @Override
	protected boolean canThisPlantGrowOnThisBlockID(int blockId)
    {
        return blockId == Block.farmland.blockID;
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random)
    {
        super.updateTick(world, x, y, z, random);

        // Growth needs a light value of at least 9 at the block above.
        if (world.getLightValue(x, y + 1, z) >= 9)
        {
            int meta = world.getBlockMetadata(x, y, z);

            // Growth happens with odds of 1 in 100/chance, truncated. Farmland of metadata 0 under
            // the crop and all eight neighbors gives chance 4, so 1 in 25. A diagonal neighbor of
            // the same crop halves that to 2, giving 1 in 50. At most the chance reaches 10,
            // giving 1 in 10.
            if (meta < MAX_GROWTH_META && random.nextInt((int)(100.0F / getGrowthChance(world, x, y, z))) == 0)
            {
                meta++;
                world.setBlockMetadata(x, y, z, meta);
            }
        }
    }

    @Override
	public boolean fertilize(World world, int x, int y, int z)
	{
		// Jumps straight to full growth in one step; a crop already grown does not grow.
		boolean grows = world.getBlockMetadata(x, y, z) < MAX_GROWTH_META;
		world.setBlockMetadata(x, y, z, MAX_GROWTH_META);
		return grows;
	}
    
    // Farmland below raises the chance; crowding by the same crop halves it
    private float getGrowthChance(World world, int x, int y, int z)
    {
        float chance = 1.0F;
        int north = world.getBlockId(x, y, z - 1);
        int south = world.getBlockId(x, y, z + 1);
        int west = world.getBlockId(x - 1, y, z);
        int east = world.getBlockId(x + 1, y, z);
        int northWest = world.getBlockId(x - 1, y, z - 1);
        int northEast = world.getBlockId(x + 1, y, z - 1);
        int southEast = world.getBlockId(x + 1, y, z + 1);
        int southWest = world.getBlockId(x - 1, y, z + 1);
        int eastWest = west == this.blockID || east == this.blockID ? 1 : 0;
        int northSouth = north == this.blockID || south == this.blockID ? 1 : 0;
        int diagonal = northWest == this.blockID || northEast == this.blockID || southEast == this.blockID || southWest == this.blockID ? 1 : 0;

        for (int nx = x - 1; nx <= x + 1; ++nx)
        {
            for (int nz = z - 1; nz <= z + 1; ++nz)
            {
                int soilId = world.getBlockId(nx, y - 1, nz);
                float soilBonus = 0.0F;

                // The cell directly under the crop counts in full and each of the eight around it
                // counts a quarter. Farmland adds 1, or 3 when its metadata is above 0.
                if (soilId == Block.farmland.blockID)
                {
                    soilBonus = 1.0F;

                    if (world.getBlockMetadata(nx, y - 1, nz) > 0)
                    {
                        soilBonus = 3.0F;
                    }
                }

                if (nx != x || nz != z)
                {
                    soilBonus /= 4.0F;
                }

                chance += soilBonus;
            }
        }

        // && binds tighter than ||, so the chance is halved when any diagonal holds this crop, or
        // when both an east/west and a north/south neighbor do. A single row neighbor on its own
        // does not halve it.
        if (diagonal != 0 || eastWest != 0 && northSouth != 0)
        {
            chance /= 2.0F;
        }

        return chance;
    }
	
    @Override
	public int getBlockTextureFromSideAndMetadata(int side, int meta)
    {
        // A negative meta is drawn as the last stage. Stages 0 to 7 use eight consecutive texture
        // indices starting at textureIndex.
        if (meta < 0)
        {
            meta = MAX_GROWTH_META;
        }

        return textureIndex + meta;
    }

    @Override
    public int getRenderType()
    {
        return 6;
    }

    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance)
    {
        super.dropBlockAsItemWithChance(world, x, y, z, meta, chance);

        if (!world.isRemote)
        {
            // Each of three tries gives one seed with odds (meta+1)/15: 8/15 per try at full
            // growth and 1/15 at stage 0. The tries run only when world.isRemote is false. Each
            // seed lands between 0.15 and 0.85 into the block on every axis.
            for (int i = 0; i < 3; ++i)
            {
                if (world.rand.nextInt(15) <= meta)
                {
                    float spread = 0.7F;
                    float offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5F;
                    float offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5F;
                    float offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5F;
                    EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(Item.seeds));
                    entityItem.pickupDelay = 10;
                    world.spawnEntityInWorld(entityItem);
                }
            }
        }
    }

    @Override
    public int idDropped(int meta, Random random)
    {
        // Only a fully grown crop yields wheat; every younger stage returns -1.
        return meta == MAX_GROWTH_META ? Item.wheat.itemID : -1;
    }

    @Override
    public int quantityDroppedRandom(Random random)
    {
        return 1;
    }
}
