/*
 * Builds a cobweb cluster: the requested height is clamped to 12..56, up to 32 random nearby cells
 * are tried until one is air, has a solid block beside it and has no water or lava directly above
 * or below, and that cell becomes the centre. Webs are then scattered around it with density
 * falling outward, one or two vertical strands are added, and with chance 1/2 a spider spawner
 * goes on solid ground near the centre. If no cell qualifies in 32 tries, false is returned and
 * nothing is placed.
 */
package unnamed;

import java.util.Random;

public class WorldGenSpiderNest extends WorldGenerator {
    @Override
    public boolean generate(World world, Random random, int i, int j, int k) {
        int centerX = i;
        int centerY = j;
        int centerZ = k;
        if (centerY < 12) {
            centerY = 12;
        }
        if (centerY > 56) {
            centerY = 56;
        }

        boolean placed = false;
        for (int attempt = 0; attempt < 32 && !placed; ++attempt) {
            // Each try offsets x and z by -4..4 and y by -3..3 from the clamped centre.
            int x = centerX + random.nextInt(9) - 4;
            int y = centerY + random.nextInt(7) - 3;
            int z = centerZ + random.nextInt(9) - 4;
            if (y < 8 || y > 110) {
                continue;
            }
            if (!world.isAirBlock(x, y, z)) {
                continue;
            }
            // Try to be "attached" to solid ground/terrain.
            boolean nearSolid = false;
            // Only the eight horizontal neighbours at the same height count, and the search stops
            // at the first solid one.
            for (int dx = -1; dx <= 1 && !nearSolid; ++dx) {
                for (int dz = -1; dz <= 1 && !nearSolid; ++dz) {
                    if (dx == 0 && dz == 0) {
                        continue;
                    }
                    nearSolid = world.getBlockMaterial(x + dx, y, z + dz).isSolid();
                }
            }
            if (!nearSolid) {
                continue;
            }

            Material below = world.getBlockMaterial(x, y - 1, z);
            Material above = world.getBlockMaterial(x, y + 1, z);
            if (below == Material.water || below == Material.lava || above == Material.water || above == Material.lava) {
                continue;
            }

            // The accepted cell replaces the centre, and placed ends the search loop.
            centerX = x;
            centerY = y;
            centerZ = z;
            placed = true;
        }

        if (!placed) {
            return false;
        }

        int radius = 3 + random.nextInt(3); // 3-5 block radius web placement.

        // Sparse spherical web placement (keeps walkable gaps).
        for (int dx = -radius; dx <= radius; ++dx) {
            for (int dz = -radius; dz <= radius; ++dz) {
                // Only columns within a disc of radius + 1 are used; radius 3 keeps offsets with
                // dx² + dz² ≤ 16, across four layers from one below to two above the centre.
                int distSq = dx * dx + dz * dz;
                if (distSq > (radius + 1) * (radius + 1)) {
                    continue;
                }
                for (int dy = -1; dy <= 2; ++dy) {
                    int x = centerX + dx;
                    int y = centerY + dy;
                    int z = centerZ + dz;
                    if (y < 6 || y > 120) {
                        continue;
                    }
                    if (!world.isAirBlock(x, y, z)) {
                        continue;
                    }

                    Material mBelow = world.getBlockMaterial(x, y - 1, z);
                    Material mCur = world.getBlockMaterial(x, y, z);
                    Material mAbove = world.getBlockMaterial(x, y + 1, z);
                    // Cells with lava directly above or below get no web.
                    if (mCur == Material.water || mCur == Material.lava || mBelow == Material.lava || mAbove == Material.lava) {
                        continue;
                    }

                    // Density falls off with distance; higher near the center, lower on the edges.
                    double dist = Math.sqrt(distSq);
                    // At the centre with radius 3 the chance is 0.30 · 1 + 0.12 = 0.42; at
                    // distance 3 it is 0.30 · (1 − 3/3.5) + 0.12 ≈ 0.16; farther out the 0.1 floor
                    // gives 0.15.
                    double density = 0.30D * Math.max(0.1D, 1.0D - (dist / (radius + 0.5D))) + 0.12D; // ~0.15..0.42
                    if (random.nextDouble() < density) {
                        world.setBlock(x, y, z, Block.web.blockID);
                    }
                }
            }
        }

        // Extra web columns near center (makes it feel like a nest).
        int columns = 1 + random.nextInt(2); // 1-2 vertical strands
        for (int c = 0; c < columns; ++c) {
            // Strands may start anywhere in the square of side 2·radius + 1 around the centre.
            int x = centerX + random.nextInt(radius * 2 + 1) - radius;
            int z = centerZ + random.nextInt(radius * 2 + 1) - radius;
            int yStart = centerY + 2 + random.nextInt(2);
            // A strand runs down from two or three above the centre to one below it, stopping at
            // the first non-air cell.
            for (int y = yStart; y >= centerY - 1; --y) {
                if (!world.isAirBlock(x, y, z)) {
                    break;
                }
                world.setBlock(x, y, z, Block.web.blockID);
            }
        }

        // 1/2 chance to place a spider spawner inside the cluster.
        if (random.nextInt(2) == 0) {
            int sx = centerX + random.nextInt(3) - 1;
            int sz = centerZ + random.nextInt(3) - 1;
            int sy = centerY;
            // Find an air block near centerY with solid support below.
            for (int tries = 0; tries < 5; ++tries) {
                // The five tries cover centreY + 2 down to centreY − 2, so the highest suitable
                // cell wins.
                int y = sy + (2 - tries);
                if (!world.isAirBlock(sx, y, sz)) {
                    continue;
                }
                if (!world.getBlockMaterial(sx, y - 1, sz).isSolid()) {
                    continue;
                }
                world.setBlock(sx, y, sz, Block.mobSpawner.blockID);
                // The tile entity is fetched after setBlock and named only when present.
                TileEntityMobSpawner spawner = (TileEntityMobSpawner)world.getBlockTileEntity(sx, y, sz);
                if (spawner != null) {
                    spawner.setEntityName("Spider");
                }
                break;
            }
        }

        return true;
    }
}
