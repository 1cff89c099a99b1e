package unnamed;

import java.util.List;

/**
 * Stands in for the host game's start: a stand-in World over the chunk generator its dimension
 * hands out (the project's ChunkProviderOverworld, or NetherChunkProvider in the hell world), the
 * 3x3 chunks around the origin generated and populated, 100 world ticks, then a summary of what
 * the world holds (blocks per name, entities, tile entities).
 * Run: mvn -q compile exec:java -Dexec.args="12345" (the seed; 12345 when none is given), or
 * -Dexec.args="10 nether" for the hell world.
 */
public class Start {
    public static void main(String[] args) {
        long seed = args.length > 0 ? Long.parseLong(args[0]) : 12345L;
        WorldProvider dimension = new WorldProvider();
        dimension.isHellWorld = args.length > 1 && args[1].equals("nether");
        World world = new World(seed, dimension);
        ChunkProvider provider = world.chunkProvider;
        for (int cx = -1; cx <= 1; ++cx) {
            for (int cz = -1; cz <= 1; ++cz) {
                world.getChunkFromChunkCoords(cx, cz);
            }
        }
        for (int cx = -1; cx <= 1; ++cx) {
            for (int cz = -1; cz <= 1; ++cz) {
                provider.populate(provider, cx, cz);
            }
        }
        for (int t = 0; t < 100; ++t) {
            world.tick();
        }

        List<Chunk> chunks = world.getLoadedChunks();
        long[] counts = new long[256];
        int tileEntities = 0;
        for (Chunk chunk : chunks) {
            for (byte id : chunk.blocks) {
                ++counts[id & 255];
            }
            tileEntities += chunk.getTileEntities().size();
        }
        System.out.println("Seed " + seed + ": " + chunks.size() + " chunks loaded, blocks by name:");
        for (int id = 1; id < 256; ++id) {
            if (counts[id] > 0) {
                Block block = Block.blocksList[id];
                System.out.println("  " + (block != null ? block.getBlockName() : "?") + " (id " + id + ") " + counts[id]);
            }
        }
        System.out.println("Entities: " + world.loadedEntityList.size());
        System.out.println("Tile entities: " + tileEntities);
    }
}
