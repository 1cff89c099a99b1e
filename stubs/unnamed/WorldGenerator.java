package unnamed;

import java.util.Random;

/** Stands in for the host game's feature generator base: the project's generators override generate. */
public class WorldGenerator {
    /**
     * Always false and places nothing; the host game's base method is abstract.
     */
    public boolean generate(World world, Random random, int x, int y, int z) {
        return false;
    }

    public void setScale(double scaleX, double scaleY, double scaleZ) {
    }
}
