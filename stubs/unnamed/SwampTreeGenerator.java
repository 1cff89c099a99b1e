package unnamed;

import java.util.Random;

/** Stands in for the host game's swamp tree generator: a trunk from basePos, half the height limit tall. */
public class SwampTreeGenerator extends TreeGenerator {
    public int heightLimit;
    public int[] basePos = new int[3];
    public int trunkHeight;

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        basePos = new int[] {x, y, z};
        trunkHeight = heightLimit > 0 ? heightLimit / 2 : 5 + random.nextInt(3);
        return growTree(world, basePos[0], basePos[1], basePos[2], trunkHeight, 0);
    }
}
