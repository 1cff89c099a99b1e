/*
 * A bucket whose fluidBlockId sets its behaviour. At 0 it is empty: it picks up a still lava or
 * water source block, or takes up a boat. A positive id places that block next to the clicked
 * face, and a negative id just returns an empty bucket. A right-click casts a ray 5 blocks from
 * the player's eye along the look direction, and the method returns the stack the player should
 * end up holding.
 */
package unnamed;

public class ItemBucket extends Item
{
    private int fluidBlockId;

    public ItemBucket(int id, int fluid)
    {
        super(id);
        maxStackSize = 1;
        fluidBlockId = fluid;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
        float partialTicks = 1.0F;
        // A partialTicks of 1 makes this interpolation collapse to the current rotation.
        float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
        float yaw = (player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * partialTicks) + 0.0F;
        double x = player.prevPosX + (player.posX - player.prevPosX) * partialTicks;
        // The eye is 1.62 above the feet, corrected by yOffset.
        double y = (player.prevPosY + (player.posY - player.prevPosY) * partialTicks) + 1.62D - player.yOffset;
        double z = player.prevPosZ + (player.posZ - player.prevPosZ) * partialTicks;
        Vec3 start = Vec3.createVector(x, y, z);
        // 0.017453292 is pi/180. For example, yaw 0 and pitch 0 give cosYaw = -1, sinYaw = 0 and
        // cosPitch = -1, so dirX = 0 and dirZ = 1, pointing toward +Z.
        float cosYaw = MathHelper.cos(-yaw * 0.017453292F - 3.1415927F);
        float sinYaw = MathHelper.sin(-yaw * 0.017453292F - 3.1415927F);
        float cosPitch = -MathHelper.cos(-pitch * 0.017453292F);
        float sinPitch = MathHelper.sin(-pitch * 0.017453292F);
        float dirX = sinYaw * cosPitch;
        float dirZ = cosYaw * cosPitch;
        double reach = 5D;
        Vec3 end = start.addVector(dirX * reach, sinPitch * reach, dirZ * reach);
        // The ray flag is true only for the empty bucket, so empty and full buckets trace
        // differently.
        MovingObjectPosition hit = world.rayTraceBlocks(start, end, fluidBlockId == 0);
        if(hit == null)
        {
            return stack;
        }
        if(hit.typeOfHit == EnumMovingObjectType.TILE)
        {
            int blockX = hit.blockX;
            int blockY = hit.blockY;
            int blockZ = hit.blockZ;
            // If the player may not edit the hit block, the held stack comes back unchanged.
            if(!world.canPlayerEdit(player, blockX, blockY, blockZ))
            {
                return stack;
            }
            if(fluidBlockId == 0)
            {
                // Only metadata 0, a source block, is picked up; flowing fluid is left in place.
                // Setting the block to 0 removes it.
                if(world.getBlockMaterial(blockX, blockY, blockZ) == Material.lava && world.getBlockMetadata(blockX, blockY, blockZ) == 0)
                {
                    world.setBlockWithNotify(blockX, blockY, blockZ, 0);
                    return new ItemStack(Item.bucketLava);
                }
                if(world.getBlockMaterial(blockX, blockY, blockZ) == Material.water && world.getBlockMetadata(blockX, blockY, blockZ) == 0)
                {
                    world.setBlockWithNotify(blockX, blockY, blockZ, 0);
                    return new ItemStack(Item.bucketWater);
                }
            } else
            {
                if(fluidBlockId < 0)
                {
                    return new ItemStack(Item.bucketEmpty);
                }
                // sideHit moves the target one block out from the face that was hit: 0 is -y, 1 is
                // +y, 2 is -z, 3 is +z, 4 is -x and 5 is +x.
                if(hit.sideHit == 0)
                {
                    blockY--;
                }
                if(hit.sideHit == 1)
                {
                    blockY++;
                }
                if(hit.sideHit == 2)
                {
                    blockZ--;
                }
                if(hit.sideHit == 3)
                {
                    blockZ++;
                }
                if(hit.sideHit == 4)
                {
                    blockX--;
                }
                if(hit.sideHit == 5)
                {
                    blockX++;
                }
                // The target must be air or a non-solid material, otherwise nothing is poured.
                if(!world.isAirBlock(blockX, blockY, blockZ) && world.getBlockMaterial(blockX, blockY, blockZ).isSolid())
                {
                    return stack;
                }
                // In a hell world, water only plays a fizz sound near the player and spawns 8
                // explosion particles; no block is placed.
                if(world.provider.isHellWorld && fluidBlockId == Block.stillWater.blockID)
                {
                    world.playSoundEffect(x + 0.5D, y + 0.5D, z + 0.5D, "random.fizz", 0.5F, 2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);
                    for(int i = 0; i < 8; i++)
                    {
                        world.spawnParticle("explode", blockX + Math.random(), blockY + Math.random(), blockZ + Math.random(), 0.0D, 0.0D, 0.0D);
                    }

                } else
                if(fluidBlockId == Block.stillWater.blockID)
                {
                    // Water poured in a snowy biome turns into ice
                    BiomeGenBase biome = world.getWorldChunkManager().getBiomeGenAt(blockX, blockZ);
                    // A null biome falls through to placing plain water.
                    if(biome != null && biome.isSnowy())
                    {
                        world.setBlockAndMetadata(blockX, blockY, blockZ, Block.ice.blockID, 0);
                    } else
                    {
                        world.setBlockAndMetadata(blockX, blockY, blockZ, fluidBlockId, 0);
                    }
                } else
                {
                    world.setBlockAndMetadata(blockX, blockY, blockZ, fluidBlockId, 0);
                }
                // Every pouring path, including water vanishing in a hell world, empties the
                // bucket.
                return new ItemStack(Item.bucketEmpty);
            }
        } else
        if(fluidBlockId == 0 && hit.entityHit instanceof EntityBoat)
        {
            // The boat is taken up as the item, so it leaves the world.
            hit.entityHit.setDead();
            return new ItemStack(Item.boat);
        }
        // Any other entity hit, and an empty bucket aimed at a block that is not a source, leave
        // the stack as it was.
        return stack;
    }
}
