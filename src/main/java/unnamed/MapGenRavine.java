/*
 * Carves ravines into a chunk's raw block array during terrain generation. recursiveGenerate
 * decides whether a ravine starts from the chunk at chunkX, chunkZ and passes a seed and start
 * pose to generateRavine. generateRavine walks a path step by step and carves only the cells that
 * fall inside the chunk at originX, originZ. Because the walk is driven by a Random built from
 * that seed, a given seed always yields the same path. widthScaleByHeight is refilled by each
 * generateRavine call and read only by that call's carving.
 */
package unnamed;

import java.util.Random;

public class MapGenRavine extends MapGenBase
{
    /**
     * Per-height narrowing factor indexed by y; only the first 128 entries are written and read.
     */
    private float[] widthScaleByHeight = new float[1024];

    /**
     * Generates a ravine at the location.
     */
    protected void generateRavine(long ravineSeed, int originX, int originZ, byte[] blocks, double x, double y, double z, float baseRadius, float yaw, float pitch, int startSegment, int endSegment, double heightScale)
    {
        Random random = new Random(ravineSeed);
        double chunkCenterX = originX * 16 + 8;
        double chunkCenterZ = originZ * 16 + 8;
        float yawVelocity = 0.0F;
        float pitchVelocity = 0.0F;

        if (endSegment <= 0)
        {
            // With no end given, the length is range*16-16 cut by up to a quarter; for example, a
            // range of 8 gives 112 and an end from 85 to 112.
            int maxLength = this.range * 16 - 16;
            endSegment = maxLength - random.nextInt(maxLength / 4);
        }

        boolean fromMiddle = false;

        if (startSegment == -1)
        {
            // A start of -1 means begin halfway; fromMiddle then makes every step eligible to
            // carve and stops the walk after its first carved step.
            startSegment = endSegment / 2;
            fromMiddle = true;
        }

        float radiusScale = 1.0F;

        for (int index = 0; index < 128; ++index)
        {
            if (index == 0 || random.nextInt(3) == 0)
            {
                // A new factor between 1 and 2 is drawn for y 0 and then on roughly one row in
                // three. Squaring it gives 1 to 4, and larger values shrink the horizontal extent
                // of the carve at that height.
                radiusScale = 1.0F + random.nextFloat() * random.nextFloat() * 1.0F;
            }

            this.widthScaleByHeight[index] = radiusScale * radiusScale;
        }

        for (; startSegment < endSegment; ++startSegment)
        {
            // The radius swells along a sine arch: with baseRadius 4 and endSegment 100, step 0
            // gives 1.5 and step 50 gives 5.5. heightScale, 3.0 from recursiveGenerate, then makes
            // the vertical radius taller.
            double radius = 1.5D + (double)(MathHelper.sin((float)startSegment * (float)Math.PI / (float)endSegment) * baseRadius * 1.0F);
            double scaledRadius = radius * heightScale;
            double horizontalRadius = radius * (random.nextFloat() * 0.25D + 0.75D);
            double verticalRadius = scaledRadius * (random.nextFloat() * 0.25D + 0.75D);
            float cosPitch = MathHelper.cos(pitch);
            float sinPitch = MathHelper.sin(pitch);
            x += MathHelper.cos(yaw) * cosPitch;
            y += sinPitch;
            z += MathHelper.sin(yaw) * cosPitch;
            // Pitch decays by 0.7 each step while both velocities decay and take random kicks. The
            // path therefore stays near level and turns smoothly, with yaw kicks twice as strong
            // as pitch kicks.
            pitch *= 0.7F;
            pitch += pitchVelocity * 0.05F;
            yaw += yawVelocity * 0.05F;
            pitchVelocity *= 0.8F;
            yawVelocity *= 0.5F;
            pitchVelocity += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            yawVelocity += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;

            // Outside fromMiddle, about one step in four moves without carving.
            if (fromMiddle || random.nextInt(4) != 0)
            {
                double dx = x - chunkCenterX;
                double dz = z - chunkCenterZ;
                double remaining = endSegment - startSegment;
                double maxDist = baseRadius + 2.0F + 16.0F;

                // The walk stops once the squared horizontal distance to the chunk centre, minus
                // the squared number of steps left, exceeds maxDist squared, since the rest of the
                // path can no longer reach this chunk.
                if (dx * dx + dz * dz - remaining * remaining > maxDist * maxDist)
                {
                    return;
                }

                // Cells are touched only when the current centre lies within 16 blocks plus two
                // horizontal radii of the chunk centre.
                if (x >= chunkCenterX - 16.0D - horizontalRadius * 2.0D && z >= chunkCenterZ - 16.0D - horizontalRadius * 2.0D && x <= chunkCenterX + 16.0D + horizontalRadius * 2.0D && z <= chunkCenterZ + 16.0D + horizontalRadius * 2.0D)
                {
                    // The box is converted to chunk-local x and z with a one-block margin, then
                    // clamped to 0..16 horizontally and 1..120 vertically; the upper bounds are
                    // exclusive in the loops below.
                    int minX = MathHelper.floor(x - horizontalRadius) - originX * 16 - 1;
                    int maxX = MathHelper.floor(x + horizontalRadius) - originX * 16 + 1;
                    int minY = MathHelper.floor(y - verticalRadius) - 1;
                    int maxY = MathHelper.floor(y + verticalRadius) + 1;
                    int minZ = MathHelper.floor(z - horizontalRadius) - originZ * 16 - 1;
                    int maxZ = MathHelper.floor(z + horizontalRadius) - originZ * 16 + 1;

                    if (minX < 0)
                    {
                        minX = 0;
                    }

                    if (maxX > 16)
                    {
                        maxX = 16;
                    }

                    if (minY < 1)
                    {
                        minY = 1;
                    }

                    if (maxY > 120)
                    {
                        maxY = 120;
                    }

                    if (minZ < 0)
                    {
                        minZ = 0;
                    }

                    if (maxZ > 16)
                    {
                        maxZ = 16;
                    }

                    boolean waterFound = false;
                    int localX;
                    int localZ;
                    int localY;

                    // Any flowing or still water in or around the box cancels carving for this
                    // step only; the walk itself continues.
                    for (localX = minX; !waterFound && localX < maxX; ++localX)
                    {
                        for (localZ = minZ; !waterFound && localZ < maxZ; ++localZ)
                        {
                            for (localY = maxY + 1; !waterFound && localY >= minY - 1; --localY)
                            {
                                // The layout is (x*16+z)*128+y, with 128 cells per column; the
                                // index is only used after the y range check.
                                int index = (localX * 16 + localZ) * 128 + localY;

                                if (localY >= 0 && localY < 128)
                                {
                                    if (blocks[index] == Block.flowingWater.blockID || blocks[index] == Block.stillWater.blockID)
                                    {
                                        waterFound = true;
                                    }

                                    // Inner columns jump from maxY+1 to minY, and the decrement
                                    // then lands on minY-1. Only their top and bottom cells are
                                    // checked, while the box's edge columns are scanned over their
                                    // whole height.
                                    if (localY != minY - 1 && localX != minX && localX != maxX - 1 && localZ != minZ && localZ != maxZ - 1)
                                    {
                                        localY = minY;
                                    }
                                }
                            }
                        }
                    }

                    if (!waterFound)
                    {
                        for (localX = minX; localX < maxX; ++localX)
                        {
                            double nx = (localX + originX * 16 + 0.5D - x) / horizontalRadius;

                            for (localZ = minZ; localZ < maxZ; ++localZ)
                            {
                                double nz = (localZ + originZ * 16 + 0.5D - z) / horizontalRadius;
                                int topIndex = (localX * 16 + localZ) * 128 + maxY;
                                // hasGrass is reset per column, so only grass met earlier in this
                                // column's downward walk lets the dirt beneath a cleared cell
                                // become the biome's top block.
                                boolean hasGrass = false;

                                if (nx * nx + nz * nz < 1.0D)
                                {
                                    for (localY = maxY - 1; localY >= minY; --localY)
                                    {
                                        double ny = (localY + 0.5D - y) / verticalRadius;

                                        // Ellipsoid test: the horizontal offset is scaled by the
                                        // height factor, and dividing ny squared by 6 stretches
                                        // the shape vertically.
                                        if ((nx * nx + nz * nz) * this.widthScaleByHeight[localY] + ny * ny / 6.0D < 1.0D)
                                        {
                                            byte block = blocks[topIndex];

                                            if (block == Block.grass.blockID)
                                            {
                                                hasGrass = true;
                                            }

                                            if (block == Block.stone.blockID || block == Block.dirt.blockID || block == Block.grass.blockID)
                                            {
                                                // Cells with localY below 10 become flowing lava
                                                // instead of air.
                                                if (localY < 10)
                                                {
                                                    blocks[topIndex] = (byte)Block.flowingLava.blockID;
                                                }
                                                else
                                                {
                                                    blocks[topIndex] = 0;

                                                    if (hasGrass && blocks[topIndex - 1] == Block.dirt.blockID)
                                                    {
                                                        blocks[topIndex - 1] = worldObj.getWorldChunkManager().getBiomeGenAt(localX + originX * 16, localZ + originZ * 16).topBlock;
                                                    }
                                                }
                                            }
                                        }

                                        --topIndex;
                                    }
                                }
                            }
                        }

                        // A ravine started from the middle carves at most one step.
                        if (fromMiddle)
                        {
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void recursiveGenerate(World world, int chunkX, int chunkZ, int originX, int originZ, byte[] blocks)
    {
        if (this.rand.nextInt(70) == 0)
        {
            double x = chunkX * 16 + this.rand.nextInt(16);
            // The start height is biased low: the inner nextInt(40)+8 sets a bound from 8 to 47,
            // so y ranges from 20 to 66 with small values more likely.
            double y = this.rand.nextInt(this.rand.nextInt(40) + 8) + 20;
            double z = chunkZ * 16 + this.rand.nextInt(16);
            byte ravineCount = 1;

            for (int ravineIndex = 0; ravineIndex < ravineCount; ++ravineIndex)
            {
                float yaw = this.rand.nextFloat() * (float)Math.PI * 2.0F;
                // Pitch spans -0.125 to 0.125 radians and the base radius 0 to 6. Passing
                // endSegment 0 lets generateRavine choose the length.
                float pitch = (this.rand.nextFloat() - 0.5F) * 2.0F / 8.0F;
                float radius = (this.rand.nextFloat() * 2.0F + this.rand.nextFloat()) * 2.0F;
                this.generateRavine(this.rand.nextLong(), originX, originZ, blocks, x, y, z, radius, yaw, pitch, 0, 0, 3.0D);
            }
        }
    }
}
