/*
 * Tilled soil block whose metadata works as a moisture counter. Random ticks reset it to 7 when
 * water is near or the space above tests as uncovered, otherwise count it down, and at 0 with no
 * crops above turn the block into dirt. Trampling and a solid block above also turn it into dirt,
 * and the top texture changes while metadata is above 0.
 */
package unnamed;

import java.util.Random;

public class FarmlandBlock extends Block
{
    protected FarmlandBlock(int id)
    {
        super(id, Material.ground);
        this.textureIndex = 87;
        this.setReceivesRandomTicks(true);
        // Bounds stop at 15/16 of a block, while getSelectedBoundingBox still reports a full cube.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.9375F, 1.0F);
        this.setLightOpacity(255);
    }

    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z)
    {
        return AxisAlignedBB.getBoundingBox(x, y, z, x + 1, y + 1, z + 1);
    }

    @Override
    public boolean isSolid()
    {
        return false;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int metadata)
    {
        // The top face (side 1) uses texture 86 while metadata is above 0 and 87 at 0; other sides
        // use 2.
        return side == 1 && metadata > 0 ? this.textureIndex - 1 : (side == 1 ? this.textureIndex : 2);
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random)
    {
        // Only one random tick in five acts, so on average drying and rewetting are five times
        // slower.
        if (random.nextInt(5) == 0)
        {
            if (!this.hasWaterNearby(world, x, y, z) && !world.isBlockUncovered(x, y + 1, z))
            {
                int moisture = world.getBlockMetadata(x, y, z);

                if (moisture > 0)
                {
                    // Starting from 7, seven effective ticks without water bring metadata to 0.
                    world.setBlockMetadata(x, y, z, moisture - 1);
                }
                else if (!this.hasCropsAbove(world, x, y, z))
                {
                    world.setBlock(x, y, z, Block.dirt.blockID);
                }
            }
            else
            {
                world.setBlockMetadata(x, y, z, 7);
            }
        }
    }

    @Override
    public void onEntityWalking(World world, int x, int y, int z, Entity entity)
    {
        // Bedrock beneath stops trampling. Otherwise each contact has a 1 in 4 chance
        // to turn the block to dirt.
        if (world.getBlockId(x, y - 1, z) != Block.bedrock.blockID)
        {
            if (world.rand.nextInt(4) == 0)
            {
                world.setBlock(x, y, z, Block.dirt.blockID);
            }
        }
    }

    private boolean hasCropsAbove(World world, int x, int y, int z)
    {
        // Radius 0 makes each loop run once, checking only the block directly above.
        int radius = 0;

        for (int blockX = x - radius; blockX <= x + radius; ++blockX)
        {
            for (int blockZ = z - radius; blockZ <= z + radius; ++blockZ)
            {
                if (world.getBlockId(blockX, y + 1, blockZ) == Block.crops.blockID)
                {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean hasWaterNearby(World world, int x, int y, int z)
    {
        // Covers a 9 by 2 by 9 region: x and z within 4, at this level and one above.
        int radius = 4;

        for (int blockX = x - radius; blockX <= x + radius; ++blockX)
        {
            for (int blockY = y; blockY <= y + 1; ++blockY)
            {
                for (int blockZ = z - radius; blockZ <= z + radius; ++blockZ)
                {
                    if (world.getBlockMaterial(blockX, blockY, blockZ) == Material.water)
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void neighborChanged(World world, int x, int y, int z, int neighborId)
    {
        super.neighborChanged(world, x, y, z, neighborId);

        if (world.getBlockMaterial(x, y + 1, z).isSolid())
        {
            world.setBlock(x, y, z, Block.dirt.blockID);
        }
    }

    @Override
    public int idDropped(int metadata, Random random)
    {
        // Drops what dirt drops for metadata 0, so the moisture value is not passed on.
        return Block.dirt.idDropped(0, random);
    }
}
