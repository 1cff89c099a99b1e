/*
 * Grows a tall tree: a straight log trunk 8 to 15 blocks high with random vines on its sides, a
 * two-layer leaf crown near the top, short horizontal logs around the crown, and two to four side
 * branches that run outward, climb back up to crown height and end in a small leaf blob. generate
 * checks the world height, then a clearance volume, then the ground block, and returns false
 * without writing anything if any check fails. After that, each write goes through a helper or
 * test that only accepts air, leaves or, for branches, tall grass.
 */
package unnamed;

import java.util.Random;

public class WorldGenJungleStyleTree extends WorldGenerator {
    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        // nextInt(8) gives 0..7, so height is 8..15; at y 64 with height 10 the highest checked
        // layer is 64 + 10 + 1 = 75, inside the 128 limit.
        int height = 8 + random.nextInt(8);
        if (y < 1 || y + height + 2 > 128) {
            return false;
        }

        boolean canGrow = true;
        for (int checkY = y; checkY <= y + height + 1 && canGrow; ++checkY) {
            // The base layer is checked only at the trunk cell, middle layers as a 3x3 square, and
            // the top four layers as 5x5; with height 10 at y 64 that means 5x5 for 72..75.
            int radius = checkY == y ? 0 : (checkY >= y + height - 2 ? 2 : 1);
            for (int checkX = x - radius; checkX <= x + radius && canGrow; ++checkX) {
                for (int checkZ = z - radius; checkZ <= z + radius && canGrow; ++checkZ) {
                    // Layers outside 0..127 count as blocked, so the tree is refused rather than
                    // reading outside the world.
                    if (checkY >= 0 && checkY < 128) {
                        int id = world.getBlockId(checkX, checkY, checkZ);
                        if (id != 0 && id != Block.leaves.blockID) {
                            canGrow = false;
                        }
                    } else {
                        canGrow = false;
                    }
                }
            }
        }

        if (!canGrow) {
            return false;
        }

        int below = world.getBlockId(x, y - 1, z);
        if (below != Block.grass.blockID && below != Block.dirt.blockID) {
            return false;
        }
        if (y >= 128 - height - 1) {
            return false;
        }

        // The grass or dirt under the trunk becomes dirt before any log is placed on it.
        world.setBlock(x, y - 1, z, Block.dirt.blockID);
        for (int i = 0; i < height; ++i) {
            int id = world.getBlockId(x, y + i, z);
            // Logs overwrite only air or leaves, so a trunk meeting another block leaves a gap at
            // that height instead of replacing it.
            if (id == 0 || id == Block.leaves.blockID) {
                world.setBlockAndMetadata(x, y + i, z, Block.log.blockID, 0);
                // Each side gets a vine independently with chance 1/3; metadata 2 sits on the -z
                // side, 3 on +z, 4 on -x and 5 on +x.
                if (random.nextInt(3) == 0 && world.isAirBlock(x, y + i, z - 1)) {
                    world.setBlockAndMetadata(x, y + i, z - 1, Block.vines.blockID, 2);
                }
                if (random.nextInt(3) == 0 && world.isAirBlock(x, y + i, z + 1)) {
                    world.setBlockAndMetadata(x, y + i, z + 1, Block.vines.blockID, 3);
                }
                if (random.nextInt(3) == 0 && world.isAirBlock(x - 1, y + i, z)) {
                    world.setBlockAndMetadata(x - 1, y + i, z, Block.vines.blockID, 4);
                }
                if (random.nextInt(3) == 0 && world.isAirBlock(x + 1, y + i, z)) {
                    world.setBlockAndMetadata(x + 1, y + i, z, Block.vines.blockID, 5);
                }
            }
        }

        // crownTop is two below the top log: height 10 at y 64 puts logs at 64..73 and crownTop at
        // 72, so both canopy layers (72 and 73) ring trunk logs.
        int crownTop = y + height - 1 - 1;
        // The lower layer is a full 7x7 square less its centre; the upper is a 5x5 square less its
        // centre with a third of the cells dropped at random.
        placeFlatCanopy(world, random, x, crownTop, z, 1, 3, false);
        placeFlatCanopy(world, random, x, crownTop + 1, z, 1, 2, true);

        // A couple of small side branches for "varied" silhouettes.
        tryPlaceHorizontalLog(world, x - 1, crownTop, z, 4); // Axis X
        // These run after the canopy and may replace its leaves, since leaves count as
        // replaceable.
        tryPlaceHorizontalLog(world, x + 1, crownTop, z, 4);
        tryPlaceHorizontalLog(world, x, crownTop, z - 1, 8); // Axis Z
        tryPlaceHorizontalLog(world, x, crownTop, z + 1, 8);

        // Branching trunks + extra leaf blobs.
        int branches = 2 + random.nextInt(3); // 2-4
        int[] dxs = new int[] { 1, -1, 0, 0 };
        int[] dzs = new int[] { 0, 0, 1, -1 };

        // Shuffle branch directions.
        for (int i = 0; i < 4; ++i) {
            // j is drawn from the not-yet-fixed slots i..3, so all 24 orders are equally likely
            // and the first branches entries are distinct directions.
            int j = i + random.nextInt(4 - i);
            int tmpX = dxs[i];
            dxs[i] = dxs[j];
            dxs[j] = tmpX;
            int tmpZ = dzs[i];
            dzs[i] = dzs[j];
            dzs[j] = tmpZ;
        }

        for (int b = 0; b < branches && b < 4; ++b) {
            int dx = dxs[b];
            int dz = dzs[b];

            // Branches start in the upper half: height 10 gives y + 5 plus nextInt(4), so y + 5..y
            // + 8, which never passes crownTop.
            int branchY = y + (height / 2) + random.nextInt(Math.max(1, (height / 2) - 1));
            int length = 2 + random.nextInt(3);
            int bx = x;
            int bz = z;

            // Length is 2..4; at the first cell canReplace rejects, the step is undone so bx, bz
            // point at the last log placed, or the trunk if none was.
            for (int i = 1; i <= length; ++i) {
                bx += dx;
                bz += dz;
                if (!canReplace(world, bx, branchY, bz)) {
                    bx -= dx;
                    bz -= dz;
                    break;
                }
                int meta = (dx != 0) ? 4 : 8; // 4=AxisX, 8=AxisZ
                world.setBlockAndMetadata(bx, branchY, bz, Block.log.blockID, meta);
            }

            // Log column from the branch tip up to crown height, topped with a leaf blob.
            int capY = crownTop;
            // The upward column stops at the first cell that can't be replaced, but the leaf blob
            // at capY is placed either way.
            for (int ty = branchY + 1; ty <= capY && canReplace(world, bx, ty, bz); ++ty) {
                world.setBlockAndMetadata(bx, ty, bz, Block.log.blockID, 0);
            }
            placeLeafBlob(world, random, bx, capY, bz, 1);
        }
        return true;
    }

    private boolean canReplace(World world, int x, int y, int z) {
        int id = world.getBlockId(x, y, z);
        // Air (id 0), leaves and tall grass are the only blocks a branch may overwrite.
        return id == 0 || id == Block.leaves.blockID || id == Block.tallGrass.blockID;
    }

    private void placeFlatCanopy(World world, Random random, int centerX, int y, int centerZ, int innerRadius, int outerRadius, boolean sparse) {
        for (int dx = -outerRadius; dx <= outerRadius; ++dx) {
            for (int dz = -outerRadius; dz <= outerRadius; ++dz) {
                boolean inBounds = Math.abs(dx) <= outerRadius && Math.abs(dz) <= outerRadius;
                // A cell is used when either offset reaches innerRadius; with innerRadius 1 only
                // the centre cell is skipped.
                boolean outsideInner = Math.abs(dx) >= innerRadius || Math.abs(dz) >= innerRadius;
                if (!inBounds || !outsideInner) {
                    continue;
                }
                if (sparse && random.nextInt(3) == 0) {
                    continue;
                }
                int x = centerX + dx;
                int z = centerZ + dz;
                if (world.getBlockId(x, y, z) == 0) {
                    world.setBlockAndMetadata(x, y, z, Block.leaves.blockID, 0);
                }
            }
        }

        // Top tuft, only on air: over the crown the centre is the top trunk log.
        if (world.getBlockId(centerX, y + 1, centerZ) == 0)
            world.setBlockAndMetadata(centerX, y + 1, centerZ, Block.leaves.blockID, 0);
    }

    private void placeLeafBlob(World world, Random random, int centerX, int centerY, int centerZ, int radius) {
        for (int dx = -radius; dx <= radius; ++dx) {
            for (int dz = -radius; dz <= radius; ++dz) {
                for (int dy = -1; dy <= 1; ++dy) {
                    // Keeps cells with |dx| + |dz| + |dy| at most radius + 1: with radius 1 that
                    // is a full 3x3 middle layer plus a five-cell plus above and below, 19 cells.
                    if (Math.abs(dx) + Math.abs(dz) + Math.abs(dy) > radius + 1) {
                        continue;
                    }
                    int x = centerX + dx;
                    int y = centerY + dy;
                    int z = centerZ + dz;
                    if (world.getBlockId(x, y, z) == 0) {
                        world.setBlockAndMetadata(x, y, z, Block.leaves.blockID, 0);
                    }
                }
            }
        }
    }

    /**
     * The log is only placed over air or leaves; meta gives its lying axis.
     */
    private void tryPlaceHorizontalLog(World world, int x, int y, int z, int meta) {
        int id = world.getBlockId(x, y, z);
        if (id == 0 || id == Block.leaves.blockID) {
            world.setBlockAndMetadata(x, y, z, Block.log.blockID, meta);
        }
    }
}
