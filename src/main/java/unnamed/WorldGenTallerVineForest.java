/*
 * Grows a tree with a trunk 7 to 9 blocks high, a four-layer leaf canopy around its upper part and
 * occasional trunk vines. treeType, set in the constructor, is written as metadata on both leaves
 * and logs. generate checks height bounds, then a clearance volume, then grass or dirt under the
 * base, and returns false with nothing placed if any check fails. The canopy is laid before the
 * trunk, and the trunk then replaces the leaves in its own column.
 */
package unnamed;

import java.util.Random;

public class WorldGenTallerVineForest extends WorldGenerator {
    private int treeType;
    
    public WorldGenTallerVineForest(int type) {
        this.treeType = type;
    }
    
    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        // nextInt(3) gives 0..2, so height is 7..9.
        int height = random.nextInt(3) + 5 + 2;
        boolean canGrow = true;

        if (y >= 1 && y + height + 1 <= 128) {
            int j;
            int k;
            int m;
            int n;

            for (j = y; j <= y + 1 + height; ++j) {
                byte radius = 1;
                if (j == y) {
                    radius = 0;
                }
                // The top three checked layers use a 5x5 square: with height 7 at y 64 the checks
                // run from 64 to 72 and layers 70..72 are 5x5.
                if (j >= y + 1 + height - 2) {
                    radius = 2;
                }
                for (k = x - radius; k <= x + radius && canGrow; ++k) {
                    for (m = z - radius; m <= z + radius && canGrow; ++m) {
                        // Layers outside 0..127 count as blocked.
                        if (j >= 0 && j < 128) {
                            n = world.getBlockId(k, j, m);
                            if (n != 0 && n != Block.leaves.blockID) {
                                canGrow = false;
                            }
                        }
                        else {
                            canGrow = false;
                        }
                    }
                }
            }

            if (!canGrow) {
                return false;
            }
            else {
                j = world.getBlockId(x, y - 1, z);

                if ((j == Block.grass.blockID || j == Block.dirt.blockID) && y < 128 - height - 1) {
                    // The ground block under the trunk becomes dirt.
                    world.setBlock(x, y - 1, z, Block.dirt.blockID);
                    
                    // Canopy
                    for (k = y - 3 + height; k <= y + height; ++k) {
                        // Integer division truncates toward zero, so m = −3 and −2 give n = 2 (5x5
                        // layers) and m = −1 and 0 give n = 1 (3x3 layers).
                        m = k - (y + height); // -3 to 0
                        n = 1 - m / 2;
                        
                        for (int lx = x - n; lx <= x + n; ++lx) {
                            int offsetX = lx - x;
                            for (int lz = z - n; lz <= z + n; ++lz) {
                                int offsetZ = lz - z;
                                
                                // Randomly trim corners; the top layer always loses them
                                if (Math.abs(offsetX) == n && Math.abs(offsetZ) == n && (random.nextInt(2) == 0 || m == 0)) {
                                    continue;
                                }
                                // Leaves go only into non-opaque cells, so existing solid blocks
                                // are kept.
                                if (!Block.isOpaque[world.getBlockId(lx, k, lz)]) {
                                    world.setBlockAndMetadata(lx, k, lz, Block.leaves.blockID, this.treeType);
                                }
                            }
                        }
                    }
                    
                    for (k = 0; k < height; ++k) {
                        m = world.getBlockId(x, y + k, z);
                        // Trunk only generates in air/leaves
                        if (m == 0 || m == Block.leaves.blockID) {
                            world.setBlockAndMetadata(x, y + k, z, Block.log.blockID, this.treeType);
                            
                            // Occasional vines on the trunk sides
                            if (random.nextInt(6) == 0) this.tryPlaceVine(world, x, y + k, z, x, y + k, z - 1, 2);
                            if (random.nextInt(6) == 0) this.tryPlaceVine(world, x, y + k, z, x, y + k, z + 1, 3);
                            if (random.nextInt(6) == 0) this.tryPlaceVine(world, x, y + k, z, x - 1, y + k, z, 4);
                            if (random.nextInt(6) == 0) this.tryPlaceVine(world, x, y + k, z, x + 1, y + k, z, 5);
                        }
                    }
                    
                    return true;
                }
                else {
                    return false;
                }
            }
        }
        else {
            return false;
        }
    }
    
    private void tryPlaceVine(World world, int originX, int originY, int originZ, int vx, int vy, int vz, int orientation) {
        if (world.isAirBlock(vx, vy, vz)) {
            world.setBlockAndMetadata(vx, vy, vz, Block.vines.blockID, orientation);
        }
    }
}
