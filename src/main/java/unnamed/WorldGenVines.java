/*
 * Scatters 12 vine clusters around the given column. Each cluster picks a nearby column, tries the
 * four faces in shuffled order, and for each face scans down from the surface height for an air
 * cell whose neighbour on that face is stone or dirt; it then grows a hanging vine column down
 * from there. growVineColumn stops at the first cell that is not air, lies below y 1 or fails
 * canAttachAt. generate always returns true.
 */
package unnamed;

import java.util.Random;

public class WorldGenVines extends WorldGenerator {
    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        if (y <= 0) {
            world.getHeightValue(x, z);
        }

        // A small number of clusters, attached to solid neighbors.
        int clusters = 12;
        for (int c = 0; c < clusters; ++c) {
            // Offsets run −7..7, more often near zero since they are the difference of two draws.
            int cx = x + random.nextInt(8) - random.nextInt(8);
            int cz = z + random.nextInt(8) - random.nextInt(8);
            int topY = world.getHeightValue(cx, cz);
            // Each scan goes 8 to 15 blocks below the surface, never below y 2.
            int minY = Math.max(2, topY - 8 - random.nextInt(8));

            // Try each attachment face in random order.
            int[] faces = new int[] { 2, 3, 4, 5 };
            shuffle(random, faces);
            for (int i = 0; i < faces.length; ++i) {
                int metadata = faces[i];
                int dx = 0;
                int dz = 0;
                // The support block is always (cx, cz) itself and the vine cell is one step the
                // other way: metadata 2 sets dz = 1, so the vine goes at cz − 1 against a block at
                // cz.
                if (metadata == 2) dz = 1;
                else if (metadata == 3) dz = -1;
                else if (metadata == 4) dx = 1;
                else if (metadata == 5) dx = -1;

                // Find a plausible wall near topY by scanning downward a bit.
                for (int y1 = topY; y1 >= minY; --y1) {
                    int ax = cx - dx;
                    int az = cz - dz;
                    if (!world.isAirBlock(ax, y1, az)) {
                        continue;
                    }
                    int backId = world.getBlockId(ax + dx, y1, az + dz);
                    if (!isVineSupport(backId)) {
                        continue;
                    }
                    // Columns are 2..7 long; break ends this face's scan, but the remaining faces
                    // are still tried.
                    growVineColumn(world, random, ax, y1, az, metadata, 2 + random.nextInt(6));
                    break;
                }
            }
        }

        return true;
    }

    private static boolean isVineSupport(int blockId) {
        return blockId == Block.stone.blockID || blockId == Block.dirt.blockID;
    }

    private void growVineColumn(World world, Random random, int x, int topY, int z, int metadata, int length) {
        // Use BlockVines canAttachAt to validate the attachment side at grow time.
        BlockVines vines = (BlockVines)Block.vines;
        for (int i = 0; i < length; ++i) {
            int y = topY - i;
            if (y < 1) {
                return;
            }
            if (!world.isAirBlock(x, y, z)) {
                return;
            }
            // Ensure attachment side is supported at this y.
            if (!vines.canAttachAt(world, x, y, z, metadata)) {
                return;
            }
            world.setBlockAndMetadata(x, y, z, Block.vines.blockID, metadata);
        }
    }

    private static void shuffle(Random random, int[] array) {
        for (int i = array.length - 1; i > 0; --i) {
            // j is drawn from 0..i, so every order of the array is equally likely.
            int j = random.nextInt(i + 1);
            int tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }
}
