/*
 * Carves a vein of clay through stone and dirt as a string of ellipsoids along a short random
 * segment. generate first requires rock material at the given point. It then walks radius+1 evenly
 * spaced centers along the segment and fills an ellipsoid at each one. The radius sets both the
 * segment length and the blob size.
 */
package unnamed;

import java.util.Random;

public class BlobFeature extends WorldGenerator
{
    private int blockId = 0;
    private int radius;

    public BlobFeature(int radius)
    {
        blockId = Block.clay.blockID;
        this.radius = radius;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z)
    {
        if (world.getBlockMaterial(x, y, z) != Material.rock)
        {
            return false;
        }

        // The segment is centered on x+8, z+8, with half-length radius/8 in direction rot. With
        // radius 32 its ends lie 4 blocks either side of that center, and each end is 2 to 4
        // blocks above y.
        float rot = random.nextFloat() * (float)Math.PI;
        double startx = x + 8 + MathHelper.sin(rot) * radius / 8.0F;
        double endx = x + 8 - MathHelper.sin(rot) * radius / 8.0F;
        double startz = z + 8 + MathHelper.cos(rot) * radius / 8.0F;
        double endz = z + 8 - MathHelper.cos(rot) * radius / 8.0F;
        double starty = y + random.nextInt(3) + 2;
        double endy = y + random.nextInt(3) + 2;

        for (int step = 0; step <= radius; step++)
        {
            double centerx = startx + (endx - startx) * step / radius;
            double centery = starty + (endy - starty) * step / radius;
            double centerz = startz + (endz - startz) * step / radius;
            double size = random.nextDouble() * radius / 16D;
            // The diameter is size times (1 + sin(step*pi/radius)) plus 1, so it peaks at the
            // middle step. With radius 32, size stays below 2, so the diameter can reach 5 at step
            // 16 but stays under 3 at the ends.
            double xzsize = (MathHelper.sin(((float)step * (float)Math.PI) / (float)radius) + 1.0F) * size + 1.0D;
            double ysize = (MathHelper.sin(((float)step * (float)Math.PI) / (float)radius) + 1.0F) * size + 1.0D;
            int minx = MathHelper.floor(centerx - xzsize / 2D);
            int maxx = MathHelper.floor(centerx + xzsize / 2D);
            int miny = MathHelper.floor(centery - ysize / 2D);
            int maxy = MathHelper.floor(centery + ysize / 2D);
            int minz = MathHelper.floor(centerz - xzsize / 2D);
            int maxz = MathHelper.floor(centerz + xzsize / 2D);

            for (int bx = minx; bx <= maxx; bx++)
            {
                for (int by = miny; by <= maxy; by++)
                {
                    for (int bz = minz; bz <= maxz; bz++)
                    {
                        // Offsets are taken from cell centers and divided by the semi-axes, so a
                        // cell counts as inside only when the normalized squared distance is below
                        // 1.
                        double dx = (bx + 0.5D - centerx) / (xzsize / 2D);
                        double dy = (by + 0.5D - centery) / (ysize / 2D);
                        double dz = (bz + 0.5D - centerz) / (xzsize / 2D);

                        if (dx * dx + dy * dy + dz * dz >= 1.0D)
                        {
                            continue;
                        }

                        int blockIdAt = world.getBlockId(bx, by, bz);

                        if (blockIdAt == Block.stone.blockID || blockIdAt == Block.dirt.blockID)
                        {
                            // Only stone and dirt are replaced, so air and other blocks inside the
                            // ellipsoid are left as they are.
                            world.setBlock(bx, by, bz, blockId);
                        }
                    }
                }
            }
        }

        // True is returned once the rock check passes, even if no cell was replaced.
        return true;
    }
}
