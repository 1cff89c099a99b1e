package unnamed;

import java.util.Random;

/**
 * World generator for wet sponge clusters on the sea floor.
 */
public class WorldGenSponge extends WorldGenerator {
    
    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        // Find the ocean floor
        int spongeY = findOceanFloor(world, x, y, z);
        // -1 means no floor was found within the scan.
        if (spongeY == -1) {
            return false;
        }
        
        return generateSpongeCluster(world, random, x, spongeY, z);
    }
    
    /**
     * Find suitable spawn height on ocean floor
     */
    private int findOceanFloor(World world, int x, int startY, int z) {
        // Scan down to find ocean floor
        for (int y = startY; y > 10; --y) {
            int blockId = world.getBlockId(x, y, z);
            int blockBelow = world.getBlockId(x, y - 1, z);
            
            // Check if current position is water and block below is sand/gravel/dirt
            if (blockId == Block.stillWater.blockID && 
                (blockBelow == Block.sand.blockID || 
                 blockBelow == Block.gravel.blockID ||
                 blockBelow == Block.dirt.blockID)) {
                
                // Ensure there's water above for a few blocks
                boolean hasWater = true;
                // The floor cell needs water in the three cells above it as well as in itself.
                for (int checkY = 1; checkY <= 3; ++checkY) {
                    if (world.getBlockId(x, y + checkY, z) != Block.stillWater.blockID) {
                        hasWater = false;
                        break;
                    }
                }
                
                if (hasWater) {
                    return y;
                }
            }
        }
        
        return -1; // No suitable floor found
    }
    
    /**
     * Generate a cluster of wet sponge blocks
     */
    private boolean generateSpongeCluster(World world, Random random, int centerX, int centerY, int centerZ) {
        // Sparse half-sphere rising from the floor.
        boolean generated = false;

        for (int dx = -2; dx <= 2; ++dx) {
            for (int dy = 0; dy <= 3; ++dy) {
                for (int dz = -2; dz <= 2; ++dz) {
                    // ~2/3 placement rate inside sphere to leave small gaps.
                    if (random.nextInt(3) == 0) {
                        continue;
                    }
                    // Keeps cells with dx²+dy²+dz² ≤ 8 above the floor; for example (2,0,2) is
                    // kept and (2,1,2) is not.
                    if (dx * dx + dy * dy + dz * dz > 8) {
                        continue; // sphere-ish
                    }

                    int x = centerX + dx;
                    int y = centerY + dy;
                    int z = centerZ + dz;

                    if (!canPlaceSpongeAt(world, x, y, z)) {
                        continue;
                    }

                    // Generate wet sponge directly
                    world.setBlock(x, y, z, Block.spongeWet.blockID);
                    generated = true;
                }
            }
        }

        return generated;
    }
    
    /**
     * Check if the block below can support a sponge
     */
    private boolean isSupportedPosition(World world, int x, int y, int z) {
        // Check the block below the position
        int below = world.getBlockId(x, y - 1, z);
        // Sponge on sponge counts as support, but cells are placed in dx, dy, dz order, so
        // stacking depends on which cells were placed earlier.
        return below == Block.sand.blockID || 
               below == Block.gravel.blockID ||
               below == Block.dirt.blockID ||
               below == Block.spongeWet.blockID; // Can stack on other sponges
    }

    private boolean canPlaceSpongeAt(World world, int x, int y, int z) {
        // Needs water and solid support; keep it "floor-ish".
        if (world.getBlockId(x, y, z) != Block.stillWater.blockID) {
            return false;
        }
        if (!isSupportedPosition(world, x, y, z)) {
            return false;
        }
        // Require water above.
        return world.getBlockId(x, y + 1, z) == Block.stillWater.blockID;
    }
}
