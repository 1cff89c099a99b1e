package unnamed;

import java.util.Random;

/** Stands in for the host game's small tree generator: a log trunk under a 3x3 leaf crown, on grass or dirt. */
public class TreeGenerator extends WorldGenerator {
    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        return growTree(world, x, y, z, 4 + random.nextInt(3), 0);
    }

    /** Fails, placing nothing, without grass or dirt below or with anything but air in the trunk's column. */
    protected boolean growTree(World world, int x, int y, int z, int height, int type) {
        int soil = world.getBlockId(x, y - 1, z);
        if (y < 1 || y + height >= 128 || (soil != Block.grass.blockID && soil != Block.dirt.blockID)) {
            return false;
        }
        // Only the trunk column must be air; the host game checks the leaves' space too.
        for (int j = y; j <= y + height; j++) {
            if (!world.isAirBlock(x, j, z)) {
                return false;
            }
        }
        world.setBlock(x, y - 1, z, Block.dirt.blockID);
        for (int j = y + height - 2; j <= y + height; j++) {
            for (int i = x - 1; i <= x + 1; i++) {
                for (int k = z - 1; k <= z + 1; k++) {
                    if (world.isAirBlock(i, j, k)) {
                        world.setBlockAndMetadata(i, j, k, Block.leaves.blockID, type);
                    }
                }
            }
        }
        for (int j = y; j < y + height; j++) {
            world.setBlockAndMetadata(x, j, z, Block.log.blockID, type);
        }
        return true;
    }
}
