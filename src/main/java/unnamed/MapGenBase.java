/*
 * Drives seeded generation around one target chunk: for each source chunk within range (17 by 17
 * with the default of 8) it reseeds rand from the world seed and the source chunk's coordinates,
 * then calls recursiveGenerate, which is empty here, with the target's block array. The seed
 * ignores the target, so a source chunk yields the same random sequence for every target.
 */
package unnamed;

import java.util.Random;

public class MapGenBase
{
    protected int range = 8;

    protected Random rand = new Random();

    protected World worldObj;

    public void generate(ChunkProvider chunkProvider, World world, int chunkX,
            int chunkZ, byte[] blocks)
    {
        int radius = this.range;
        this.worldObj = world;
        this.rand.setSeed(world.getSeed());
        // Forced odd: / 2L * 2L drops the low bit and + 1L sets it, so 8 becomes 9 and -7 becomes
        // -5.
        long xMultiplier = this.rand.nextLong() / 2L * 2L + 1L;
        long zMultiplier = this.rand.nextLong() / 2L * 2L + 1L;

        for (int x = chunkX - radius; x <= chunkX + radius; ++x)
        {
            for (int z = chunkZ - radius; z <= chunkZ + radius; ++z)
            {
                this.rand.setSeed(x * xMultiplier + z * zMultiplier
                        ^ world.getSeed());
                recursiveGenerate(world, x, z, chunkX, chunkZ, blocks);
            }
        }
    }

    protected void recursiveGenerate(World world, int x, int z,
            int chunkX, int chunkZ, byte[] blocks)
    {
    }
}
