/*
 * Tries to carve a small room with a mob spawner centred at x, y, z. It first scans the room plus
 * a one-block shell: the floor layer and the layer above the ceiling must be solid throughout, and
 * the walls at floor height must have from one to five openings two blocks tall. Only then does it
 * clear the interior, rebuild solid shell cells as stone brick or mossy floor, place up to two
 * chests filled by randomLoot, and set a spawner whose mob comes from pickMobType. The return
 * value says whether the room was built.
 */
package unnamed;

import java.util.Random;

public class DungeonFeature extends WorldGenerator
{
    @Override
    public boolean generate(World world, Random random, int x, int y, int z)
    {
        int radius = 3;
        // Interior half-widths are 2 or 3, so the interior is 5 or 7 blocks across in x and in z;
        // with radius 3 it spans y to y + 3.
        int xRadius = random.nextInt(2) + 2;
        int zRadius = random.nextInt(2) + 2;
        int airBlocks = 0;

        int dx;
        int dy;
        int dz;
        Material material;

        // The scan covers the interior plus one block on every side: floor at y - 1, the layer at
        // y + radius + 1 above it.
        for (dx = x - xRadius - 1; dx <= x + xRadius + 1; ++dx)
        {
            for (dy = y - 1; dy <= y + radius + 1; ++dy)
            {
                for (dz = z - zRadius - 1; dz <= z + zRadius + 1; ++dz)
                {
                    material = world.getBlockMaterial(dx, dy, dz);

                    if (dy == y - 1 && !material.isSolid())
                    {
                        return false;
                    }

                    if (dy == y + radius + 1 && !material.isSolid())
                    {
                        return false;
                    }

                    // An opening is a wall cell at floor height that is air with air above it;
                    // zero openings or more than five reject the site.
                    if ((dx == x - xRadius - 1 || dx == x + xRadius + 1
                            || dz == z - zRadius - 1 || dz == z + zRadius + 1)
                            && dy == y && world.isAirBlock(dx, dy, dz)
                            && world.isAirBlock(dx, dy + 1, dz))
                    {
                        ++airBlocks;
                    }
                }
            }
        }

        if (airBlocks >= 1 && airBlocks <= 5)
        {
            for (dx = x - xRadius - 1; dx <= x + xRadius + 1; ++dx)
            {
                // Layers go top down from y + radius, so the layer at y + radius + 1 is never
                // written here.
                for (dy = y + radius; dy >= y - 1; --dy)
                {
                    for (dz = z - zRadius - 1; dz <= z + zRadius + 1; ++dz)
                    {
                        if (dx != x - xRadius - 1 && dy != y - 1
                                && dz != z - zRadius - 1
                                && dx != x + xRadius + 1 && dy != y + radius + 1
                                && dz != z + zRadius + 1)
                        {
                            world.setBlock(dx, dy, dz, 0);
                        }
                        else if (dy >= 0
                                && !world.getBlockMaterial(dx, dy - 1, dz)
                                .isSolid())
                        {
                            world.setBlock(dx, dy, dz, 0);
                        }
                        else if (world.getBlockMaterial(dx, dy, dz).isSolid())
                        {
                            // Solid floor cells become mossy stone with chance 3 in 4 (nextInt(4)
                            // != 0); other solid shell cells become stone brick, and non-solid
                            // ones are left as they are.
                            if (dy == y - 1 && random.nextInt(4) != 0)
                            {
                                world.setBlock(dx, dy, dz,
                                        Block.mossStone.blockID);
                            }
                            else
                            {
                                world.setBlock(dx, dy, dz,
                                        Block.stoneBrick.blockID);
                            }
                        }
                    }
                }
            }

            // Two attempts, each trying up to three random floor cells in the interior; a chest
            // goes only on an air cell with exactly one solid neighbour among the four horizontal
            // ones, and the break ends that attempt, so at most two chests are placed.
            for (int attempt = 0; attempt < 2; ++attempt)
            {
                for (int tries = 0; tries < 3; ++tries)
                {
                    int px = x + random.nextInt(xRadius * 2 + 1) - xRadius;
                    int pz = z + random.nextInt(zRadius * 2 + 1) - zRadius;

                    if (world.isAirBlock(px, y, pz))
                    {
                        int walls = 0;

                        if (world.getBlockMaterial(px - 1, y, pz).isSolid())
                        {
                            ++walls;
                        }

                        if (world.getBlockMaterial(px + 1, y, pz).isSolid())
                        {
                            ++walls;
                        }

                        if (world.getBlockMaterial(px, y, pz - 1).isSolid())
                        {
                            ++walls;
                        }

                        if (world.getBlockMaterial(px, y, pz + 1).isSolid())
                        {
                            ++walls;
                        }

                        if (walls == 1)
                        {
                            world.setBlock(px, y, pz, Block.chest.blockID);
                            TileEntityChest chest = (TileEntityChest) world
                                    .getBlockTileEntity(px, y, pz);

                            // Eight loot draws, each into a random slot; null draws are skipped,
                            // so a chest can end up empty.
                            for (int slot = 0; slot < 8; ++slot)
                            {
                                ItemStack stack = this.randomLoot(random);

                                if (stack != null)
                                {
                                    chest.setInventorySlotContents(
                                            random.nextInt(chest
                                            .getSizeInventory()), stack);
                                }
                            }

                            break;
                        }
                    }
                }
            }

            world.setBlock(x, y, z, Block.mobSpawner.blockID);
            TileEntityMobSpawner spawner = (TileEntityMobSpawner) world
                    .getBlockTileEntity(x, y, z);
            spawner.setEntityName(pickMobType(random));
            return true;
        }
        else
        {
            return false;
        }
    }

    private ItemStack randomLoot(Random random)
    {
        // Seven cases, each with chance 1 in 7. Case 2 yields, with chance 1 in 6, one of the 11
        // items whose ids follow Item.firstRecord.itemID (index 0 to 10), and null otherwise.
        switch (random.nextInt(7))
        {
            case 0:
                return new ItemStack(Item.lootItemA);

            case 1:
                return new ItemStack(Item.coal, 2, 3);

            case 2:
                if (random.nextInt(6) == 0)
                {
                    int index = random.nextInt(11);
                    return new ItemStack(Item.itemsList[Item.firstRecord.itemID
                            + index]);
                }
                else
                {
                    return null;
                }

            // Cases 3 to 6 have no break: each rolls 1 in 8 and on a miss falls into the next
            // case's roll, ending at default, which returns null, so case 3 gets up to four rolls
            // and case 6 one.
            case 3:
                if (random.nextInt(8) == 0)
                {
                    return new ItemStack(Item.lootItemB);
                }
            case 4:
                if (random.nextInt(8) == 0)
                {
                    return new ItemStack(Item.lootItemC);
                }
            case 5:
                if (random.nextInt(8) == 0)
                {
                    return new ItemStack(Item.lootItemD);
                }
            case 6:
                if (random.nextInt(8) == 0)
                {
                    return new ItemStack(Item.lootItemE);
                }
            default:
                return null;
        }
    }

    private String pickMobType(Random random)
    {
        // Skeleton with chance 1 in 3, otherwise Zombie.
        return random.nextInt(3) == 0 ? "Skeleton" : "Zombie";
    }
}
