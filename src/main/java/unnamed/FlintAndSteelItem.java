/*
 * Fire-lighting tool. Using it on a face targets the adjacent cell; if that cell is empty, it
 * plays a sound, checks for a summoning altar beneath, and places fire. Each use costs one
 * durability point.
 */
package unnamed;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(int id) {
        super(id);
        this.maxStackSize = 1;
        this.setMaxDamage(64);
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) {
        // Sides 0 to 5 move the target one cell toward -y, +y, -z, +z, -x and +x respectively.
        if (side == 0) {
            --y;
        }
        if (side == 1) {
            ++y;
        }
        if (side == 2) {
            --z;
        }
        if (side == 3) {
            ++z;
        }
        if (side == 4) {
            --x;
        }
        if (side == 5) {
            ++x;
        }
        if (world.getBlockId(x, y, z) == 0) {
            world.playSoundEffect(x + 0.5D, y + 0.5D, z + 0.5D, "fire.ignite", 1.0F, itemRand.nextFloat() * 0.4F + 0.8F);
            this.trySummonHerobrine(world, x, y, z);
            world.setBlockWithNotify(x, y, z, Block.fire.blockID);
        }
        // Damage and the true result happen even when the target was occupied and no fire was
        // placed.
        stack.damageItem(1, player);
        return true;
    }

    // Spawns Herobrine when the fire was lit on a complete altar.
    private void trySummonHerobrine(World world, int x, int y, int z) {
        if (world == null) {
            return;
        }
        // Once the summoned or banished flag is set, lighting any altar does nothing.
        if (world.worldInfo.isHerobrineSummoned()) {
            return;
        }
        if (world.worldInfo.isHerobrineBanished()) {
            return;
        }
        // The check runs before the fire is set, so the cell is still air.
        if (!world.isAirBlock(x, y, z)) {
            return;
        }
        if (world.getBlockId(x, y - 1, z) != Block.netherrack.blockID) {
            return;
        }
        if (world.getBlockId(x, y - 2, z) != Block.blockGold.blockID) {
            return;
        }
        // All eight cells around the gold block at y-2 must be moss stone. The four edge-adjacent
        // cells at y-1 (dx or dz zero) must be notGateActive; a corner such as (1,1) is checked
        // only for moss stone.
        for (int dx = -1; dx <= 1; ++dx) {
            for (int dz = -1; dz <= 1; ++dz) {
                if (dx != 0 || dz != 0) {
                    int checkX = x + dx;
                    int checkZ = z + dz;
                    if (world.getBlockId(checkX, y - 2, checkZ) != Block.mossStone.blockID) {
                        return;
                    }
                    if ((dx == 0 || dz == 0) && world.getBlockId(checkX, y - 1, checkZ) != Block.notGateActive.blockID) {
                        return;
                    }
                }
            }
        }
        world.worldInfo.setHerobrineSummoned(true);
        // The next encounter is 22000 ahead of world time. Timer and cooldown each take a random
        // value from 6000 to 11999.
        world.worldInfo.setHerobrineNextEncounterTime(world.worldInfo.getWorldTime() + 22000L);
        world.spawnEntityInWorld(new EntityHerobrine(world, x + 0.5D, y, z + 0.5D));
        world.worldInfo.setHerobrineActive(true);
        world.worldInfo.setHerobrineTimer(6000 + world.rand.nextInt(6000));
        world.worldInfo.setHerobrineWatching(true);
        world.worldInfo.setHerobrineCooldown(6000 + world.rand.nextInt(6000));
    }

    @Override
    public boolean isPlaceable() {
        return true;
    }
}
