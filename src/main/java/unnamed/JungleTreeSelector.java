package unnamed;

import java.util.Random;

public class JungleTreeSelector extends BiomeGenBase {
    @Override
    public WorldGenerator getRandomTreeGenerator(Random random) {
        // One in three chance of the jungle-style tree.
        // Otherwise one in four is a big tree hung with vines.
        return random.nextInt(3) == 0 ? new WorldGenJungleStyleTree() : random.nextInt(4) == 0 ? new WorldGenVineBigTree() : new WorldGenTallerVineForest(0);
    }
}
