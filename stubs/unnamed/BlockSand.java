package unnamed;

import java.util.Random;

/**
 * Stands in for the host game's falling block (sand; gravel builds on it), with the host's
 * world-generation flag: while populating, falling blocks stay where they are put.
 */
public class BlockSand extends Block {
    public static boolean populating = false;

    public BlockSand(int id, int textureIndex) {
        super(id, textureIndex, Material.sand);
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        world.scheduleBlockUpdate(x, y, z, blockID, getTickRate());
    }

    @Override
    public void neighborChanged(World world, int x, int y, int z, int id) {
        world.scheduleBlockUpdate(x, y, z, blockID, getTickRate());
    }

    /** Falls straight down through air and liquids, keeping its metadata. */
    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        if (populating || !canFallBelow(world, x, y - 1, z) || y < 0) {
            return;
        }
        int meta = world.getBlockMetadata(x, y, z);
        // The game usually spawns a falling entity; this stub drops the block at once.
        world.setBlockWithNotify(x, y, z, 0);
        int landY = y - 1;
        while (landY > 0 && canFallBelow(world, x, landY - 1, z)) {
            landY--;
        }
        world.setBlockAndMetadataWithNotify(x, landY, z, blockID, meta);
    }

    public static boolean canFallBelow(World world, int x, int y, int z) {
        int id = world.getBlockId(x, y, z);
        return y >= 0 && (id == 0 || id == Block.fire.blockID || Block.blocksList[id].blockMaterial.isLiquid());
    }
}
