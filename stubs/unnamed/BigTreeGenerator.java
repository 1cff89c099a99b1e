package unnamed;

import java.util.Random;

/** Stands in for the host game's big tree generator: a taller trunk of log type 1. */
public class BigTreeGenerator extends TreeGenerator {
    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        return growTree(world, x, y, z, 8 + random.nextInt(4), 1);
    }
}
