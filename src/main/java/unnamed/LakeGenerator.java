/*
 * Carves a lake of the given fluid into a 16 by 8 by 16 box around the target point, returning
 * false without touching the world when the site is unsuitable. Water lakes become "large" when
 * four sample columns above the box are fully clear and the biome is not snowy. Large lakes get
 * more and larger blobs, ragged edges and smoothing. The shape is built as random ellipsoids in a
 * boolean grid, and the shell around it is then checked against the world. Only after those checks
 * are blocks written: fluid in the lower four layers, block id 0 above, then grass under the
 * carved space turned to dirt, lava shells turned to stone, and lilies on large water lakes.
 */
package unnamed;

import java.util.Random;

public class LakeGenerator extends WorldGenerator {
    /**
     * Block id placed in the lower layers; it also selects the material through Block.blocksList,
     * and existing blocks with this id count as acceptable shell.
     */
    private final int fluidId;

    public LakeGenerator(int fluidId) {
        this.fluidId = fluidId;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        // Moves the origin so the given point sits at local (8, 4, 8); for x = 100 the box spans
        // world x 92 to 107.
        x -= 8;
        y -= 4;
        // 16 x 16 x 8 volume, indexed as (lx * 16 + lz) * 8 + ly
        boolean[] grid = new boolean[2048];
        // Used as a flag: it becomes 1 only for water when all four sample columns pass.
        int large = 0;
        Material blockMaterial = Block.blocksList[this.fluidId].blockMaterial;
        int blobCount;
        if(blockMaterial == Material.water) {
            // Four sample points on a cross around the grid centre.
            int[][] offsets = {
                {4, 8},
                {12, 8},
                {8, 4},
                {8, 12}
            };
            int validCount = 0;
            for(int[] offset : offsets) {
                int aboveCount = 0;
                int checkX = x + offset[0];
                int checkZ = z + offset[1];
                // Checks world heights y + 7 to y + 12, which is the box's top layer and the five
                // above it.
                for(int dy = 1; dy <= 6; dy++) {
                    if(world.isAirBlock(checkX, y + 6 + dy, checkZ)) {
                        aboveCount++;
                    }
                }
                // Stops at the first column that is not fully air, so validCount counts clear
                // columns in order. A value of 4 means all are clear and 0 means the first failed;
                // 1 to 3 aborts below.
                if(aboveCount != 6) break;
                validCount++;
            }
            if(validCount == 4) {
                BiomeGenBase biome = world.getWorldChunkManager().getBiomeGenAt(x, z);
                if(biome != null && biome.isSnowy()) {
                    return false;
                }
                large = 1;
                // Large lakes use 8 to 11 blobs and the others use 4 to 7.
                blobCount = random.nextInt(4) + 8;
            } else if(validCount == 0) {
                blobCount = random.nextInt(4) + 4;
            } else {
                return false;
            }
        } else {
            blobCount = random.nextInt(4) + 4;
        }
        for(int blob = 0; blob < blobCount; blob++) {
            double width;
            double height;
            double depth;
            if(large != 0) {
                width = random.nextDouble() * 7.8 + 4.0;
                height = random.nextDouble() * 6.2 + 2.0;
                depth = random.nextDouble() * 7.8 + 4.0;
            } else {
                width = random.nextDouble() * 6.0 + 3.0;
                height = random.nextDouble() * 4.0 + 2.0;
                depth = random.nextDouble() * 6.0 + 3.0;
            }
            // This keeps each blob inside cells 1 to 15 horizontally. With width 6 the centre
            // falls in [4, 12), so the blob spans [1, 15).
            double centerX = random.nextDouble() * (16.0 - width - 2.0) + 1.0 + width / 2.0;
            double centerY = random.nextDouble() * (8.0 - height - 4.0) + 2.0 + height / 2.0;
            double centerZ = random.nextDouble() * (16.0 - depth - 2.0) + 1.0 + depth / 2.0;
            // The outer ring of the grid is never filled, so there is always room for a one-cell
            // shell inside the box.
            for(int lx = 1; lx < 15; lx++) {
                for(int lz = 1; lz < 15; lz++) {
                    for(int ly = 1; ly < 7; ly++) {
                        double dx = (lx - centerX) / (width / 2.0);
                        double dy = (ly - centerY) / (height / 2.0);
                        double dz = (lz - centerZ) / (depth / 2.0);
                        // A value below 1 means the cell lies inside the blob's ellipsoid.
                        double distSq = dx * dx + dy * dy + dz * dz;
                        int index = (lx * 16 + lz) * 8 + ly;
                        if(large != 0) {
                            // Each cell draws its own threshold in (1.0, 1.2]. Cells up to 0.25
                            // beyond it get a one-in-two chance, giving a ragged edge.
                            double threshold = 1.0 + 0.2 - random.nextDouble() * 0.2;
                            if(distSq < threshold) {
                                grid[index] = true;
                                continue;
                            }
                            if(distSq < threshold + 0.25 && random.nextInt(2) == 0) {
                                grid[index] = true;
                            }
                        } else if(distSq < 1.0) {
                            grid[index] = true;
                        }
                    }
                }
            }
        }
        if(large != 0) {
            // smooth the lower layers by neighbour count
            boolean[] smoothed = grid.clone();
            // Only the four fluid layers are smoothed; lx and lz stay within 1 to 14, so every
            // neighbour index stays in range.
            for(int ly = 0; ly < 4; ly++) {
                for(int lx = 1; lx < 15; lx++) {
                    for(int lz = 1; lz < 15; lz++) {
                        int index = (lx * 16 + lz) * 8 + ly;
                        int neighbors = 0;
                        for(int dx = -1; dx <= 1; dx++) {
                            for(int dz = -1; dz <= 1; dz++) {
                                if(dx == 0 && dz == 0) continue;
                                if(grid[((lx + dx) * 16 + (lz + dz)) * 8 + ly]) {
                                    neighbors++;
                                }
                            }
                        }
                        // A filled cell with 2 or fewer of its 8 horizontal neighbours filled is
                        // removed, and an empty cell with 5 or more is filled.
                        if(grid[index]) {
                            if(neighbors <= 2) {
                                smoothed[index] = false;
                            }
                            continue;
                        }
                        if(neighbors >= 5) {
                            smoothed[index] = true;
                        }
                    }
                }
            }
            grid = smoothed;
        }
        for(int lx = 0; lx < 16; lx++) {
            for(int lz = 0; lz < 16; lz++) {
                for(int ly = 0; ly < 8; ly++) {
                    // A shell cell is empty and touches a filled cell on any of its six faces; the
                    // bounds tests keep the neighbour indices inside the grid.
                    boolean onShell = !grid[(lx * 16 + lz) * 8 + ly] && (
                        lx < 15 && grid[((lx + 1) * 16 + lz) * 8 + ly] ||
                        lx > 0 && grid[((lx - 1) * 16 + lz) * 8 + ly] ||
                        lz < 15 && grid[(lx * 16 + lz + 1) * 8 + ly] ||
                        lz > 0 && grid[(lx * 16 + (lz - 1)) * 8 + ly] ||
                        ly < 7 && grid[(lx * 16 + lz) * 8 + ly + 1] ||
                        ly > 0 && grid[(lx * 16 + lz) * 8 + (ly - 1)]
                    );
                    if(onShell) {
                        Material material = world.getBlockMaterial(x + lx, y + ly, z + lz);
                        if(large != 0) {
                            // A liquid in a shell cell at or above the surface aborts. Large
                            // lakes draw the cutoff as 3 or 4 per cell.
                            if(ly >= 3 + random.nextInt(2) && material.isLiquid()) {
                                return false;
                            }
                        } else if(ly >= 4 && material.isLiquid()) {
                            return false;
                        }
                        // Below the surface the shell must be solid or this fluid. Otherwise the
                        // lake would leak, so it aborts. Every check runs before any setBlock, so
                        // an abort leaves the world untouched.
                        if(ly < 4 && !material.isSolid() && world.getBlockId(x + lx, y + ly, z + lz) != this.fluidId) {
                            return false;
                        }
                    }
                }
            }
        }
        for(int lx = 0; lx < 16; lx++) {
            for(int lz = 0; lz < 16; lz++) {
                for(int ly = 0; ly < 8; ly++) {
                    if(grid[(lx * 16 + lz) * 8 + ly]) {
                        // Layers 0 to 3 receive the fluid and layers 4 to 7 are set to block id 0.
                        world.setBlock(x + lx, y + ly, z + lz, ly >= 4 ? 0 : this.fluidId);
                    }
                }
            }
        }
        for(int lx = 0; lx < 16; lx++) {
            for(int lz = 0; lz < 16; lz++) {
                for(int ly = 4; ly < 8; ly++) {
                    // Grass lying directly under a carved upper cell that has sky light above 0
                    // becomes dirt.
                    if(grid[(lx * 16 + lz) * 8 + ly] &&
                       world.getBlockId(x + lx, y + ly - 1, z + lz) == Block.grass.blockID &&
                       world.getSavedLightValue(EnumSkyBlock.SKY, x + lx, y + ly, z + lz) > 0) {
                        world.setBlock(x + lx, y + ly - 1, z + lz, Block.dirt.blockID);
                    }
                }
            }
        }
        if(blockMaterial == Material.lava) {
            for(int lx = 0; lx < 16; lx++) {
                for(int lz = 0; lz < 16; lz++) {
                    for(int ly = 0; ly < 8; ly++) {
                        boolean onShell = !grid[(lx * 16 + lz) * 8 + ly] && (
                            lx < 15 && grid[((lx + 1) * 16 + lz) * 8 + ly] ||
                            lx > 0 && grid[((lx - 1) * 16 + lz) * 8 + ly] ||
                            lz < 15 && grid[(lx * 16 + lz + 1) * 8 + ly] ||
                            lz > 0 && grid[(lx * 16 + (lz - 1)) * 8 + ly] ||
                            ly < 7 && grid[(lx * 16 + lz) * 8 + ly + 1] ||
                            ly > 0 && grid[(lx * 16 + lz) * 8 + (ly - 1)]
                        );
                        // For lava, shell cells in the fluid layers are always considered and
                        // those above only half the time. Only liquid ones become stone.
                        if(onShell && (ly < 4 || random.nextInt(2) != 0)) {
                            Material material = world.getBlockMaterial(x + lx, y + ly, z + lz);
                            if(material.isLiquid()) {
                                world.setBlock(x + lx, y + ly, z + lz, Block.stone.blockID);
                            }
                        }
                    }
                }
            }
        }
        if(large != 0 && blockMaterial == Material.water) {
            for(int lx = 1; lx < 15; lx++) {
                for(int lz = 1; lz < 15; lz++) {
                    // Each interior column has a 1 in 12 chance. Height y + 4 is the first layer
                    // above the fluid surface.
                    if(random.nextInt(12) == 0) {
                        int waterX = x + lx;
                        int waterY = y + 4;
                        int waterZ = z + lz;
                        if(world.isAirBlock(waterX, waterY, waterZ) &&
                           world.getBlockId(waterX, waterY - 1, waterZ) == this.fluidId &&
                           world.getBlockMetadata(waterX, waterY - 1, waterZ) == 0) {
                            int count = 0;
                            if(world.getBlockId(waterX + 1, waterY - 1, waterZ) == this.fluidId) {
                                count++;
                            }
                            if(world.getBlockId(waterX - 1, waterY - 1, waterZ) == this.fluidId) {
                                count++;
                            }
                            if(world.getBlockId(waterX, waterY - 1, waterZ + 1) == this.fluidId) {
                                count++;
                            }
                            if(world.getBlockId(waterX, waterY - 1, waterZ - 1) == this.fluidId) {
                                count++;
                            }
                            // A lily needs air over still water (metadata 0), and at least 2 of the 4
                            // adjacent cells water.
                            if(count >= 2) {
                                world.setBlock(waterX, waterY, waterZ, Block.waterlily.blockID);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after every shell check has passed and the blocks have been written.
        return true;
    }
}
