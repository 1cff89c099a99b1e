package unnamed;

import java.util.Random;

/** Stands in for the host game's mushroom generator: a brown mushroom in an air cell above a solid block. */
public class MushroomGenerator extends WorldGenerator {
    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        if (!world.isAirBlock(x, y, z) || !world.isBlockNormalCube(x, y - 1, z)) {
            return false;
        }
        world.setBlock(x, y, z, Block.brownMushroom.blockID);
        return true;
    }
}
