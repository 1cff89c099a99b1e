/*
 * Places a small bush: the start point first sinks through air to the ground, grass or dirt must
 * lie beneath, then a log trunk 1 or 2 blocks tall is wrapped in diamond-shaped leaf layers that
 * narrow to a single leaf on top. When the ground or height check fails, false is returned and
 * nothing is placed.
 */
package unnamed;

import java.util.Random;

public class WorldGenShrub extends WorldGenerator {
    private static final int MAX_HEIGHT = 2;

    @Override
    public boolean generate(World world, Random random, int i, int j, int k) {
        // j stops on the first non-air block below, or at 2 at the lowest.
        while (j > 1 && world.isAirBlock(i, j - 1, k)) {
            --j;
        }

        int below = world.getBlockId(i, j - 1, k);
        if (below != Block.grass.blockID && below != Block.dirt.blockID) {
            return false;
        }

        int height = 1 + random.nextInt(MAX_HEIGHT);
        if (j < 1 || j + height + 1 >= 128) {
            return false;
        }

        // Trunk
        for (int tIndex = 0; tIndex < height; ++tIndex) {
            world.setBlockAndMetadata(i, j + tIndex, k, Block.log.blockID, 0);
        }

        // Foliage
        for (int lIndex = 0; lIndex <= height; ++lIndex) {
            // With height 2 the layers are radius 2 at the base, 1 in the middle and a single leaf
            // above the trunk; with height 1 the base layer is radius 2 and the top is the single
            // leaf.
            int radius = (lIndex == 0) ? 2 : (lIndex == height ? 0 : 1);
            int lx = i;
            int ly = j + lIndex;
            int lz = k;

            for (int dx = -radius; dx <= radius; ++dx) {
                for (int dz = -radius; dz <= radius; ++dz) {
                    if (Math.abs(dx) + Math.abs(dz) > radius) {
                        continue;
                    }
                    if (lIndex < height && dx == 0 && dz == 0) {
                        continue; // Leave the trunk column below the top layer alone.
                    }
                    int x = lx + dx;
                    int z = lz + dz;
                    int id = world.getBlockId(x, ly, z);
                    // Only non-opaque cells receive leaves, so solid terrain is never cut into.
                    if (Block.isOpaque[id]) {
                        continue;
                    }
                    world.setBlockAndMetadata(x, ly, z, Block.leaves.blockID, 0);
                }
            }
        }

        return true;
    }
}
