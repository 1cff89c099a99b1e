package unnamed;

import java.util.Random;

public class WorldGenWaterlily extends WorldGenerator {
    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        // Try several times to place the lily pads
        for (int attempts = 0; attempts < 10; ++attempts) {
            // Up to 10 tries; the offset is -7..+7 horizontally and -3..+3 vertically, and the
            // method returns true even if no lily is placed.
            int lilyX = x + random.nextInt(8) - random.nextInt(8);
            int lilyY = y + random.nextInt(4) - random.nextInt(4);
            int lilyZ = z + random.nextInt(8) - random.nextInt(8);
            
            // Only place where the lily pad block accepts the position.
            if (world.isAirBlock(lilyX, lilyY, lilyZ) && 
                Block.waterlily.canPlaceBlockAt(world, lilyX, lilyY, lilyZ)) {
                world.setBlock(lilyX, lilyY, lilyZ, Block.waterlily.blockID);
            }
        }
        
        return true;
    }
}
