/*
 * Grows a tree through SwampTreeGenerator with heightLimit set to 16, then hangs vines beside its
 * trunk logs. If the superclass generate returns false, this returns false and adds nothing.
 */
package unnamed;

import java.util.Random;

public class WorldGenVineBigTree extends SwampTreeGenerator {
    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        this.heightLimit = 16;
        if (!super.generate(world, random, x, y, z)) {
            return false;
        }
        
        // Start from the tree's base position; fall back to the generation origin.
        int baseX = x;
        int baseY = y;
        int baseZ = z;

        // The base is read from basePos; if that access throws, the origin passed to generate is
        // used instead.
        try {
            baseX = this.basePos[0];
            baseY = this.basePos[1];
            baseZ = this.basePos[2];
        } catch (Throwable ignored) {}

        int maxH = 10;
        try {
            // At least six layers are scanned; if trunkHeight can't be read, ten are.
            maxH = Math.max(6, this.trunkHeight);
        } catch (Throwable ignored) {}

        // Add vines on log blocks along the trunk
        for (int h = 0; h < maxH; ++h) {
            int y0 = baseY + h;
            int blockId = world.getBlockId(baseX, y0, baseZ);
            // Vines are added only beside cells holding a log, each side independently with chance
            // 1/3 and only into air.
            if (blockId == Block.log.blockID || blockId == 17) {
                if (random.nextInt(3) == 0 && world.isAirBlock(baseX, y0, baseZ - 1)) world.setBlockAndMetadata(baseX, y0, baseZ - 1, Block.vines.blockID, 2);
                if (random.nextInt(3) == 0 && world.isAirBlock(baseX, y0, baseZ + 1)) world.setBlockAndMetadata(baseX, y0, baseZ + 1, Block.vines.blockID, 3);
                if (random.nextInt(3) == 0 && world.isAirBlock(baseX - 1, y0, baseZ)) world.setBlockAndMetadata(baseX - 1, y0, baseZ, Block.vines.blockID, 4);
                if (random.nextInt(3) == 0 && world.isAirBlock(baseX + 1, y0, baseZ)) world.setBlockAndMetadata(baseX + 1, y0, baseZ, Block.vines.blockID, 5);
            }
        }
        
        return true;
    }
}
