package unnamed;

import java.util.Random;

public class JungleTreeSelector extends BiomeGenBase {
    @Override
    public WorldGenerator createTreeGenerator(Random random) {
        // One in three chance of the jungle-style tree.
        return random.nextInt(3) == 0 ? new WorldGenJungleStyleTree() : new WorldGenTallerVineForest(0);
    }
}
