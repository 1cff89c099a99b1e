/*
 * Every call returns a new WorldGenTallerVineForest built with 1 as this biome's tree generator.
 */
package unnamed;

import java.util.Random;

public class BiomeGenSeasonalForest extends BiomeGenBase
{
    @Override
    public WorldGenerator getRandomTreeGenerator(Random random) {
        return new WorldGenTallerVineForest(1);
    }
}
