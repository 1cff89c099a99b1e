package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the host game's natural spawner (World.tick calls performSpawning). For each kind
 * (monsters, animals, water creatures) under its cap, and each loaded chunk within 8 chunks of a
 * player, it picks one random cell that suits the kind (feet and head free over a solid block, or
 * water) at least 24 blocks from every player, and makes up to four tries around it; each new mob
 * is asked getCanSpawnHere() and the group stops at the mob's getMaxSpawnCount().
 */
public final class SpawnerAnimals {
    private static final Class<?>[][] KINDS = {
        {Zombie.class, EntityCreeper.class, AttackerA.class, AttackerB.class},
        {EntitySheep.class, EntityWolf.class},
        {EntityGroundSpawn.class},
    };
    /**
     * These caps are fixed, where the host game scales each kind's cap by the number of chunks
     * near players over 256.
     */
    private static final int[] CAPS = {30, 15, 5};

    private SpawnerAnimals() {
    }

    /** Returns how many mobs were spawned. */
    public static int performSpawning(World world) {
        List<Entity> players = new ArrayList<Entity>();
        for (Entity e : world.loadedEntityList) {
            if (e instanceof EntityPlayer) players.add(e);
        }
        if (players.isEmpty()) return 0;
        int spawned = 0;
        for (int kind = 0; kind < KINDS.length; ++kind) {
            int count = count(world, KINDS[kind]);
            for (Chunk chunk : world.getLoadedChunks()) {
                if (count >= CAPS[kind] || !nearPlayer(players, chunk.xPosition * 16 + 8, chunk.zPosition * 16 + 8, 136.0D)) continue;
                int x = chunk.xPosition * 16 + world.rand.nextInt(16);
                int z = chunk.zPosition * 16 + world.rand.nextInt(16);
                int y = kind == 1 ? world.getHeightValue(x, z) : world.rand.nextInt(128);
                if (!cellSuits(world, kind, x, y, z)) continue;
                Class<?> type = KINDS[kind][world.rand.nextInt(KINDS[kind].length)];
                int group = 0;
                for (int n = 0; n < 4; ++n) {
                    int cx = x + world.rand.nextInt(6) - world.rand.nextInt(6);
                    int cz = z + world.rand.nextInt(6) - world.rand.nextInt(6);
                    if (nearPlayer(players, cx + 0.5D, cz + 0.5D, 24.0D) || !world.chunkExists(cx >> 4, cz >> 4) || !cellSuits(world, kind, cx, y, cz)) continue;
                    EntityLivingBase mob = make(type, world);
                    mob.setPositionAndRotation(cx + 0.5D, y, cz + 0.5D, world.rand.nextFloat() * 360.0F, 0.0F);
                    if (mob.getCanSpawnHere()) {
                        world.spawnEntityInWorld(mob);
                        ++spawned;
                        ++count;
                        if (++group >= mob.getMaxSpawnCount()) break;
                    }
                }
            }
        }
        return spawned;
    }

    private static boolean nearPlayer(List<Entity> players, double x, double z, double range) {
        for (Entity p : players) {
            double dx = x - p.posX, dz = z - p.posZ;
            if (dx * dx + dz * dz < range * range) return true;
        }
        return false;
    }

    private static EntityLivingBase make(Class<?> type, World world) {
        try {
            return (EntityLivingBase) type.getConstructor(World.class).newInstance(world);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int count(World world, Class<?>[] types) {
        int n = 0;
        for (Entity e : world.loadedEntityList) {
            for (Class<?> t : types) {
                // Only an exact class match counts, so subclasses go uncounted; the host game
                // counts any mob assignable to the kind.
                if (t == e.getClass()) ++n;
            }
        }
        return n;
    }

    private static boolean cellSuits(World world, int kind, int x, int y, int z) {
        if (y < 1 || y > 126) return false;
        if (kind == 2) {
            return world.getBlockMaterial(x, y, z) == Material.water;
        }
        return solid(world, x, y - 1, z) && !solid(world, x, y, z) && !solid(world, x, y + 1, z)
                && !world.getBlockMaterial(x, y, z).isLiquid();
    }

    private static boolean solid(World world, int x, int y, int z) {
        Material m = world.getBlockMaterial(x, y, z);
        return m != null && m.isSolid();
    }
}
