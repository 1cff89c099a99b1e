/*
 * Tests world generation by driving the game's own generators, features and start entry on small
 * worlds whose climate is pinned by an overridden chunk manager. Helpers write blocks straight
 * into chunk arrays, search inclusive boxes for an id, and replace octave noise fields by
 * reflection so that terrain becomes the same in every column. Most tests build a fresh world, run
 * one generator or feature with a seeded Random, and assert ranges and neighbours of the placed
 * blocks rather than an exact layout. Tests that change global colour tables put blank ones back
 * in finally blocks, so later tests see the same state.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** World generation, the start and the render snapshot, entered through the game's calls. */
public class WorldGenTest {
    /**
     * Raw block ids as chunk arrays store them and getBlockId returns them; the assertions compare
     * plain numbers, so each must equal the id the game gives that block.
     */
    static final int STONE = 1, GRASS = 2, DIRT = 3, BEDROCK = 7, WATER = 9, LAVA = 11, SAND = 12, LOG = 17,
            LEAVES = 18, WEB = 30, SPAWNER = 52, CHEST = 54, SNOW = 78, ICE = 79, CLAY = 82, NETHERRACK = 87,
            SPONGE_WET = 103, LILY = 104, VINES = 110;

    /** A stand-in world with a fixed climate everywhere. */
    static World world(long seed, final double temp, final double hum) {
        World w = new World(seed);
        // Every temperature and humidity query gets the given constant whatever its coordinates,
        // so the climate is the same everywhere; tests later move this chunkManager onto another
        // world to change climate under an existing provider.
        w.chunkManager = new WorldChunkManager(w) {
            @Override
            public double[] getTemperatures(double[] out, int x, int z, int width, int depth) {
                return constant(out, width * depth, temp);
            }

            @Override
            public double[] getHumidities(double[] out, int x, int z, int width, int depth) {
                return constant(out, width * depth, hum);
            }
        };
        // Reading Block.stone initialises the Block class and checks the stone block exists before
        // any generator looks blocks up.
        assertNotNull(Block.stone);
        return w;
    }

    static double[] constant(double[] out, int n, double v) {
        // The caller's array is kept only if it holds at least n values, else exactly n are
        // allocated; only the first n are written, so a longer array keeps its tail.
        out = out == null || out.length < n ? new double[n] : out;
        Arrays.fill(out, 0, n, v);
        return out;
    }

    /** Fills a box (bounds inclusive) straight into the chunk arrays, as a generated chunk would hold it. */
    static void fill(World w, int x0, int x1, int y0, int y1, int z0, int z1, int id) {
        // The index puts local x in bits 11 and up, z in bits 7 to 10 and y in bits 0 to 6: x 17,
        // z -1, y 63 lands in chunk (1, -1) at 1<<11 | 15<<7 | 63 = 4031. y must stay in 0..127,
        // as higher bits belong to z. Writing the array skips setBlock, so no neighbour notice,
        // light update or tile entity happens.
        for (int x = x0; x <= x1; ++x)
            for (int z = z0; z <= z1; ++z)
                for (int y = y0; y <= y1; ++y)
                    w.getChunkFromChunkCoords(x >> 4, z >> 4).blocks[(x & 15) << 11 | (z & 15) << 7 | y] = (byte) id;
    }

    /** Cells holding id in the box, each as {x,y,z}. */
    static java.util.List<int[]> find(World w, int id, int x0, int x1, int y0, int y1, int z0, int z1) {
        java.util.List<int[]> found = new java.util.ArrayList<int[]>();
        // The loops run x, then y, then z, so the list comes back in that order; all bounds are
        // inclusive.
        for (int x = x0; x <= x1; ++x)
            for (int y = y0; y <= y1; ++y)
                for (int z = z0; z <= z1; ++z)
                    if (w.getBlockId(x, y, z) == id) found.add(new int[] {x, y, z});
        return found;
    }

    static int id(Chunk c, int x, int y, int z) {
        return c.getBlockID(x, y, z);
    }

    /** Swaps every octave noise of a provider for the given one (zero octaves give zero noise). */
    static void setNoise(Object provider, NoiseGeneratorOctaves noise) throws Exception {
        // Only fields declared on the provider's own class whose type is exactly
        // NoiseGeneratorOctaves are replaced; inherited fields and fields of a subtype keep their
        // noise.
        for (Field f : provider.getClass().getDeclaredFields()) {
            if (f.getType() == NoiseGeneratorOctaves.class) {
                f.setAccessible(true);
                f.set(provider, noise);
            }
        }
    }

    static NoiseGeneratorOctaves zeroNoise() {
        return new NoiseGeneratorOctaves(new Random(0L), 0);
    }

    /** Runs the start with the arguments and checks that its summary counts each id; gives the summary. */
    static String startCounts(String[] args, int... ids) {
        // Standard output is captured while Start.main runs; the finally puts the real stream back
        // even when main throws, so the failure and later output stay visible.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        try {
            Start.main(args);
        } finally {
            System.setOut(out);
        }
        String summary = buffer.toString();
        for (int id : ids) {
            // Matches text like "(id 1) 40960" and reads the count; the closing bracket keeps id 1
            // from matching "(id 17)". A missing entry and a zero count both fail.
            Matcher m = Pattern.compile("\\(id " + id + "\\) (\\d+)").matcher(summary);
            assertTrue("id " + id + " in\n" + summary, m.find() && Long.parseLong(m.group(1)) > 0);
        }
        return summary;
    }

    @Test
    public void startPrintsABlockSummaryFromTheProjectsGenerators() {
        // The overworld run must report a positive count for each listed id and print both entity
        // totals.
        String summary = startCounts(new String[] {"10"}, STONE, DIRT, GRASS, WATER, BEDROCK, LOG, LEAVES);
        assertTrue(summary, summary.contains("Entities: ") && summary.contains("Tile entities: "));
    }

    /** Not joined: the hell world's dimension handed out no chunk generator. */
    @Test
    public void netherStartGeneratesTheHellWorld() {
        // The nether run must count netherrack, lava, bedrock and ids 88 and 13.
        String summary = startCounts(new String[] {"10", "nether"}, NETHERRACK, LAVA, 88, 13, BEDROCK);
        // Any stone entry, even with a zero count, fails here, since only the "(id 1)" marker is
        // looked for.
        assertFalse(summary, summary.contains("(id " + STONE + ")"));
        // The static populating flag must be false again once the run returns, so population
        // leaves it as it found it.
        assertFalse(BlockSand.populating);
    }

    @Test
    public void overworldTerrainOnZeroNoise() throws Exception {
        World w = world(5L, 1.0D, 1.0D);
        ChunkProviderOverworld p = new ChunkProviderOverworld(w, 5L);
        // With every octave noise zeroed, all 256 columns come out alike, so the loops below check
        // one layering in each column.
        setNoise(p, zeroNoise());
        Chunk c = p.provideChunk(0, 0);
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                assertEquals(BEDROCK, id(c, x, 0, z));
                assertEquals(STONE, id(c, x, 30, z));
                assertEquals(DIRT, id(c, x, 55, z));
                for (int y = 56; y <= 63; ++y) assertEquals(WATER, id(c, x, y, z));
                for (int y = 64; y < 128; ++y) assertEquals(0, id(c, x, y, z));
            }
        }
        // Gives the same provider the climate of a colder world (temperature 0.3); the sea top at
        // y 63 then comes out as ice.
        w.chunkManager = world(5L, 0.3D, 1.0D).chunkManager;
        assertEquals(ICE, id(p.provideChunk(0, 0), 7, 63, 7));
    }

    /** Slip: the plateau profile compared a sample index with heights in blocks, so plateaus rose to ~y 120. */
    @Test
    public void plateauColumnsHaveAFlatTopAtTheirHeight() throws Exception {
        World w = world(5L, 1.0D, 1.0D);
        ChunkProviderOverworld p = new ChunkProviderOverworld(w, 5L);
        setNoise(p, zeroNoise());
        // Set after setNoise, so this one field gets its own constant noise while every other
        // octave noise stays zero.
        Field low = ChunkProviderOverworld.class.getDeclaredField("lowNoise");
        low.setAccessible(true);
        low.set(p, new NoiseGeneratorOctaves(new Random(0L), 0) {
            @Override
            public double[] generateNoiseOctaves2d(double[] out, int x, int z, int sx, int sz, double a, double b, double c) {
                return constant(out, sx * sz, -452.0D); // the band of plateau type 2: height 128-20
            }
        });
        Chunk c = p.provideChunk(0, 0);
        // Walks down from y 127 to the first non-air block of column (8, 8); the asserts then
        // bound that height to 100..108.
        int top = 127;
        while (id(c, 8, top, 8) == 0) --top;
        assertTrue("top " + top, top >= 100 && top <= 108);
        assertEquals(GRASS, id(c, 8, top, 8)); // the biome surface above sea level
        assertEquals(DIRT, id(c, 8, top - 1, 8));
        // Only humidity changes; sand at the same top shows the height did not depend on the
        // climate.
        w.chunkManager = world(5L, 1.0D, 0.0D).chunkManager; // desert
        assertEquals(SAND, id(p.provideChunk(0, 0), 8, top, 8));
    }

    /** Through MapGenBase.generate, as provideChunk calls it: the per-chunk seeding makes each carve repeat. */
    @Test
    public void ravinesCarveStoneAlikeEachTimeButNotWater() {
        boolean carved = false;
        for (long seed = 0; seed < 10; ++seed) {
            // Two stone arrays and one water array, each carved with a new World of the same seed
            // so the generator sees the same seeding each time.
            byte[] blocks = new byte[32768], again = new byte[32768], water = new byte[32768];
            Arrays.fill(blocks, (byte) STONE);
            Arrays.fill(again, (byte) STONE);
            Arrays.fill(water, (byte) WATER);
            new MapGenRavine().generate(null, new World(seed), 0, 0, blocks);
            new MapGenRavine().generate(null, new World(seed), 0, 0, again);
            new MapGenRavine().generate(null, new World(seed), 0, 0, water);
            assertArrayEquals(blocks, again);
            for (byte b : blocks) {
                // A carved stone cell may only turn to air or id 10.
                assertTrue(b == STONE || b == 0 || b == 10);
                // carved gathers over all ten seeds, so at least one seed must carve.
                carved |= b == 0;
            }
            // Water must pass through untouched.
            for (byte b : water) assertEquals(WATER, b);
        }
        assertTrue(carved);
    }

    @Test
    public void miniShaftsCarveAirAndPlanksBetweenY18And48() {
        boolean carved = false;
        for (long seed = 0; seed <= 20; ++seed) {
            byte[] blocks = new byte[32768];
            Arrays.fill(blocks, (byte) STONE);
            new MapGenMiniShaft().generate(null, new World(seed), 0, 0, blocks);
            for (int i = 0; i < blocks.length; ++i) {
                if (blocks[i] != STONE) {
                    carved = true;
                    // Cells that changed hold only air or id 5.
                    assertTrue(blocks[i] == 0 || blocks[i] == 5);
                    // With the array layout, i & 127 is the height: index 4031 is y 63.
                    assertTrue("y " + (i & 127), (i & 127) >= 18 && (i & 127) <= 48);
                }
            }
            byte[] water = new byte[32768];
            Arrays.fill(water, (byte) WATER);
            new MapGenMiniShaft().generate(null, new World(seed), 0, 0, water);
            for (byte b : water) assertEquals(WATER, b);
        }
        assertTrue(carved);
    }

    /** Slip: the plank roll was drawn only for cells inside the carved chunk, so a shaft took another path in each chunk. */
    @Test
    public void miniShaftStaysConnectedAcrossAChunkBorder() {
        World w = new World(22L);
        for (int cx = 0; cx < 2; ++cx) {
            // The chunks' own arrays are carved, so find can read both chunks through the world
            // afterwards.
            byte[] blocks = w.getChunkFromChunkCoords(cx, 0).blocks;
            Arrays.fill(blocks, (byte) STONE);
            new MapGenMiniShaft().generate(null, w, cx, 0, blocks);
        }
        java.util.Set<Integer> carved = new java.util.HashSet<Integer>(), reached = new java.util.HashSet<Integer>();
        // Each cell gets key (x * 128 + y) * 32 + z, for x 0..31, y 1..126, z 0..15: cell (1, 2,
        // 3) is 4163. Steps of 1, 32 and 4096 move one cell in z, y and x; as z stays below 16 a z
        // step never wraps into another row.
        for (int[] c : find(w, 0, 0, 31, 1, 126, 0, 15)) carved.add((c[0] * 128 + c[1]) * 32 + c[2]);
        for (int[] c : find(w, 5, 0, 31, 1, 126, 0, 15)) carved.add((c[0] * 128 + c[1]) * 32 + c[2]);
        java.util.ArrayDeque<Integer> queue = new java.util.ArrayDeque<Integer>();
        // The flood starts from any carved cell; with none, next() throws and the test fails.
        queue.add(carved.iterator().next());
        while (!queue.isEmpty()) {
            int c = queue.poll();
            // reached.add is false for a cell already seen, so each cell spreads once; keys
            // outside carved are dropped.
            if (carved.contains(c) && reached.add(c))
                for (int d : new int[] {1, -1, 32, -32, 4096, -4096}) queue.add(c + d);
        }
        // Reaching every carved cell from one start means all air and plank cells form a single
        // region joined through faces.
        assertEquals(carved.size(), reached.size());
        // Both the chunk at x 0..15 and the one at x 16..31 must hold air.
        assertFalse(find(w, 0, 0, 15, 1, 126, 0, 15).isEmpty() || find(w, 0, 16, 31, 1, 126, 0, 15).isEmpty());
    }

    /** Slip: the snow pass looked for an ice material that the ice block is not made of. */
    @Test
    public void decorationCoversColdGroundButNotFrozenSeaWithSnow() {
        World w = world(3L, 0.0D, 0.5D);
        // Stone to y 62 and grass at y 63 over x and z -16..47; the strip x -16..15 is then
        // refilled as sea, water from y 56 to 62 under ice at y 63.
        fill(w, -16, 47, 0, 62, -16, 47, STONE);
        fill(w, -16, 47, 63, 63, -16, 47, GRASS);
        fill(w, -16, 15, 56, 62, -16, 47, WATER);
        fill(w, -16, 15, 63, 63, -16, 47, ICE);
        ChunkProviderOverworld p = new ChunkProviderOverworld(w, 3L);
        p.populate(p, 0, 0);
        assertFalse(BlockSand.populating);
        // x 16..23 by z 8..23 is 128 cells over grass at y 64, so at least 100 must get snow,
        // while the 8 by 16 cells over ice at x 8..15 get none.
        assertTrue(find(w, SNOW, 16, 23, 64, 64, 8, 23).size() >= 100);
        assertTrue(find(w, SNOW, 8, 15, 64, 64, 8, 23).isEmpty());
    }

    static void assertVinesHangOnLogs(World w, int x0, int x1, int y0, int y1, int z0, int z1) {
        for (int[] v : find(w, VINES, x0, x1, y0, y1, z0, z1)) {
            int m = w.getBlockMetadata(v[0], v[1], v[2]);
            assertTrue("meta " + m, m >= 2 && m <= 5);
            // Meta gives the wall side: 2 is z + 1, 3 is z - 1, 4 is x + 1, 5 is x - 1. A vine of
            // meta 4 at (0, 70, 0) needs a log at (1, 70, 0).
            int wx = v[0] + (m == 4 ? 1 : m == 5 ? -1 : 0), wz = v[2] + (m == 2 ? 1 : m == 3 ? -1 : 0);
            assertEquals(LOG, w.getBlockId(wx, v[1], wz));
        }
    }

    static World grassWorld() {
        World w = world(1L, 1.0D, 1.0D);
        // Dirt to y 62 and grass at y 63 over x and z -16..31, three chunks each way, so features
        // near the origin stay on ground.
        fill(w, -16, 31, 0, 62, -16, 31, DIRT);
        fill(w, -16, 31, 63, 63, -16, 31, GRASS);
        return w;
    }

    @Test
    public void seasonalForestTreeAndRainforestSelector() {
        World w = grassWorld();
        // One Random picks the tree type and another drives its growth, so the choice does not
        // shift the growth draws.
        assertTrue(BiomeGenBase.seasonalForest.getRandomTreeGenerator(new Random(1L)).generate(w, new Random(2L), 0, 64, 0));
        assertEquals(DIRT, w.getBlockId(0, 63, 0));
        int h = 0;
        while (w.getBlockId(0, 64 + h, 0) == LOG) assertEquals(1, w.getBlockMetadata(0, 64 + h++, 0));
        assertTrue("trunk " + h, h >= 7 && h <= 9);
        assertEquals(LEAVES, w.getBlockId(0, 64 + h, 0));
        assertEquals(1, w.getBlockMetadata(0, 64 + h, 0));
        assertVinesHangOnLogs(w, -3, 3, 64, 80, -3, 3);
        int jungle = 0;
        Random r = new Random(4L);
        // 300 picks must give between 71 and 129 jungle trees, a band around 100.
        for (int i = 0; i < 300; ++i)
            if (BiomeGenBase.rainforest.getRandomTreeGenerator(r) instanceof WorldGenJungleStyleTree) ++jungle;
        assertTrue("jungle trees " + jungle, jungle > 70 && jungle < 130);
    }

    @Test
    public void vineBigTreeHangsVinesOnItsTrunk() {
        int vines = 0;
        for (long seed = 1; seed <= 5; ++seed) {
            World w = grassWorld();
            assertTrue(new WorldGenVineBigTree().generate(w, new Random(seed), 0, 64, 0));
            assertVinesHangOnLogs(w, -2, 2, 64, 90, -2, 2);
            vines += find(w, VINES, -2, 2, 64, 90, -2, 2).size();
        }
        assertTrue(vines > 0);
    }

    /** Slip: the top tuft of leaves replaced the top trunk log. */
    @Test
    public void jungleStyleTreeKeepsItsWholeTrunk() {
        World w = grassWorld();
        assertTrue(new WorldGenJungleStyleTree().generate(w, new Random(7L), 0, 64, 0));
        // A Random of the same seed repeats the generator's first draw, nextInt(8), giving a trunk
        // height of 8 to 15.
        int height = 8 + new Random(7L).nextInt(8);
        assertEquals(DIRT, w.getBlockId(0, 63, 0));
        for (int y = 64; y < 64 + height; ++y) assertEquals("y " + y, LOG, w.getBlockId(0, y, 0));
        // Leaves two below the trunk top are checked on the east and north sides for their
        // metadata, 4 and 8.
        int crownTop = 64 + height - 2;
        assertEquals(4, w.getBlockMetadata(1, crownTop, 0));
        assertEquals(8, w.getBlockMetadata(0, crownTop, -1));
        assertVinesHangOnLogs(w, -1, 1, 64, 64 + height - 3, -1, 1);
    }

    @Test
    public void shrubFallsToTheGroundAndGrowsALeafMound() {
        World w = grassWorld();
        // Started at y 70 above grass at y 63, the shrub's log must end up at y 64 on the ground.
        assertTrue(new WorldGenShrub().generate(w, new Random(9L), 0, 70, 0));
        assertEquals(LOG, w.getBlockId(0, 64, 0));
        // Exactly 12 leaves lie on the ground layer within 3 blocks of the trunk.
        assertEquals(12, find(w, LEAVES, -3, 3, 64, 64, -3, 3).size());
        int h = 0;
        while (w.getBlockId(0, 64 + h, 0) == LOG) ++h;
        assertEquals(LEAVES, w.getBlockId(0, 64 + h, 0));
    }

    @Test
    public void dungeonNeedsOpeningsAndGetsSpawnerAndLoot() {
        World w = world(1L, 1.0D, 1.0D);
        fill(w, -16, 31, 0, 80, -16, 31, STONE);
        World solid = world(1L, 1.0D, 1.0D);
        fill(solid, -16, 31, 0, 80, -16, 31, STONE);
        // In solid stone there is no opening, so generation must return false and leave the 17 by
        // 16 by 17 box (x and z -8..8, y 25..40) all stone.
        assertFalse(new DungeonFeature().generate(solid, new Random(1L), 0, 30, 0));
        assertTrue(find(solid, STONE, -8, 8, 25, 40, -8, 8).size() == 17 * 16 * 17);
        // Cuts an air tunnel at z 0 from x 3 to 12, y 30 and 31, which gives the room its
        // openings.
        fill(w, 3, 12, 30, 31, 0, 0, 0);
        assertTrue(new DungeonFeature().generate(w, new Random(1L), 0, 30, 0));
        assertEquals(SPAWNER, w.getBlockId(0, 30, 0));
        String mob = ((TileEntityMobSpawner) w.getBlockTileEntity(0, 30, 0)).mobID;
        assertTrue(mob, mob.equals("Skeleton") || mob.equals("Zombie"));
        for (int x = -2; x <= 2; ++x)
            for (int z = -2; z <= 2; ++z)
                assertTrue(w.getBlockId(x, 29, z) == 4 || w.getBlockId(x, 29, z) == 48);
        java.util.List<int[]> chests = find(w, CHEST, -4, 4, 30, 33, -4, 4);
        assertTrue(chests.size() <= 2);
        for (int[] c : chests) {
            TileEntityChest chest = (TileEntityChest) w.getBlockTileEntity(c[0], c[1], c[2]);
            int filled = 0;
            for (int i = 0; i < chest.getSizeInventory(); ++i) if (chest.getStackInSlot(i) != null) ++filled;
            assertTrue(filled <= 8);
        }
    }

    @Test
    public void spiderNestFillsACaveWithWebs() {
        World w = world(1L, 1.0D, 1.0D);
        fill(w, -16, 31, 0, 80, -16, 31, STONE);
        // Solid stone holds no cave, so the nest fails; clearing a 7 by 7 by 7 air box around y 33
        // lets the second try succeed.
        assertFalse(new WorldGenSpiderNest().generate(w, new Random(1L), 0, 33, 0));
        fill(w, -3, 3, 30, 36, -3, 3, 0);
        assertTrue(new WorldGenSpiderNest().generate(w, new Random(1L), 0, 33, 0));
        java.util.List<int[]> webs = find(w, WEB, -16, 31, 0, 127, -16, 31);
        assertFalse(webs.isEmpty());
        // Webs appear only inside that cleared box.
        for (int[] c : webs) assertTrue(Math.abs(c[0]) <= 3 && Math.abs(c[2]) <= 3 && c[1] >= 30 && c[1] <= 36);
        for (int[] c : find(w, SPAWNER, -16, 31, 0, 127, -16, 31))
            assertEquals("Spider", ((TileEntityMobSpawner) w.getBlockTileEntity(c[0], c[1], c[2])).mobID);
    }

    @Test
    public void blobFeaturePutsClayIntoRock() {
        World w = world(1L, 1.0D, 1.0D);
        fill(w, -16, 31, 0, 127, -16, 31, STONE);
        assertTrue(new BlobFeature(32).generate(w, new Random(1L), 0, 64, 0));
        assertFalse(find(w, CLAY, 0, 16, 62, 72, 0, 16).isEmpty());
        // The 48 by 48 by 128 area (294912 cells) still holds only stone or clay, so the blob only
        // turns stone into clay; in an empty world it returns false.
        assertEquals(48 * 48 * 128, find(w, STONE, -16, 31, 0, 127, -16, 31).size() + find(w, CLAY, -16, 31, 0, 127, -16, 31).size());
        assertFalse(new BlobFeature(32).generate(world(1L, 1.0D, 1.0D), new Random(1L), 0, 64, 0));
    }

    @Test
    public void wetSpongeGrowsOnTheSeaFloor() {
        World w = world(1L, 1.0D, 1.0D);
        // A sand floor at y 50 under water from y 51 to 63.
        fill(w, -16, 31, 50, 50, -16, 31, SAND);
        fill(w, -16, 31, 51, 63, -16, 31, WATER);
        assertTrue(new WorldGenSponge().generate(w, new Random(1L), 0, 64, 0));
        java.util.List<int[]> sponges = find(w, SPONGE_WET, -16, 31, 0, 127, -16, 31);
        assertFalse(sponges.isEmpty());
        for (int[] s : sponges) {
            // Each sponge stands within 2 of the origin, at y 51 to 54, on sand or on another
            // sponge.
            assertTrue(s[1] >= 51 && s[1] <= 54 && Math.abs(s[0]) <= 2 && Math.abs(s[2]) <= 2);
            int below = w.getBlockId(s[0], s[1] - 1, s[2]);
            assertTrue(below == SAND || below == SPONGE_WET);
        }
    }

    @Test
    public void wallVinesHangOnHighCliffs() {
        int placed = 0;
        for (long seed = 1; seed <= 5; ++seed) {
            World w = world(seed, 1.0D, 1.0D);
            // A cliff of stone to y 100 for x 0 and up, and lower stone to y 63 west of it; vines
            // must hang at x -1 with meta 4, facing the cliff, between y 94 and 100.
            fill(w, 0, 31, 0, 100, -16, 31, STONE);
            fill(w, -16, -1, 0, 63, -16, 31, STONE);
            new WorldGenVines().generate(w, new Random(seed), 0, 80, 0);
            for (int[] v : find(w, VINES, -16, 31, 0, 127, -16, 31)) {
                ++placed;
                assertEquals(4, w.getBlockMetadata(v[0], v[1], v[2]));
                assertEquals(-1, v[0]);
                assertEquals(STONE, w.getBlockId(0, v[1], v[2]));
                assertTrue(v[1] >= 94 && v[1] <= 100);
            }
        }
        assertTrue(placed > 0);
    }

    /** Slip: a solid shell made every lake dug into ground abort. */
    @Test
    public void lavaLakeIsDugIntoGround() {
        World w = world(1L, 1.0D, 1.0D);
        // Ground fills to y 63 and the lake starts at y 64, so lava must sink into the ground and
        // none may stand above y 63.
        fill(w, -16, 31, 0, 63, -16, 31, STONE);
        assertTrue(new LakeGenerator(LAVA).generate(w, new Random(1L), 0, 64, 0));
        assertFalse(find(w, LAVA, -8, 7, 60, 63, 0, 15).isEmpty());
        assertTrue(find(w, LAVA, -16, 31, 64, 127, -16, 31).isEmpty());
    }

    /** Slips: lily pads were looked for over sand, where a pad may not stand; a solid shell at the surface aborted the lake. */
    @Test
    public void largeWaterLakeOnGrasslandGetsLilyPadsOnItsWater() {
        int lilies = 0;
        for (long seed = 1; seed <= 5; ++seed) {
            World w = grassWorld();
            assertTrue(new LakeGenerator(WATER).generate(w, new Random(seed), 0, 64, 0));
            for (int[] l : find(w, LILY, -16, 31, 0, 127, -16, 31)) {
                ++lilies;
                // Each lily pad must stand on water.
                assertEquals(WATER, w.getBlockId(l[0], l[1] - 1, l[2]));
            }
        }
        assertTrue(lilies > 0);
    }

    @Test
    public void lilyPadsFloatOnStillWater() {
        int placed = 0;
        for (long seed = 1; seed <= 5; ++seed) {
            World w = world(seed, 1.0D, 1.0D);
            // Water fills to y 63, so every pad must float at y 64.
            fill(w, -16, 31, 0, 63, -16, 31, WATER);
            assertTrue(new WorldGenWaterlily().generate(w, new Random(seed), 0, 64, 0));
            for (int[] l : find(w, LILY, -16, 31, 0, 127, -16, 31)) {
                ++placed;
                assertEquals(64, l[1]);
            }
        }
        assertTrue(placed > 0);
    }

    @Test
    public void netherTerrainLayersOnZeroNoise() throws Exception {
        World w = world(2L, 1.0D, 1.0D);
        NetherChunkProvider p = new NetherChunkProvider(w, 2L);
        // Zeroed noise makes each column the same layering: bedrock at y 0, netherrack, a gap,
        // netherrack again and open air above.
        setNoise(p, zeroNoise());
        Chunk c = p.provideChunk(0, 0);
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                assertEquals(BEDROCK, id(c, x, 0, z));
                for (int y = 5; y <= 34; ++y) assertEquals(NETHERRACK, id(c, x, y, z));
                for (int y = 35; y <= 56; ++y) assertEquals(0, id(c, x, y, z));
                for (int y = 57; y <= 79; ++y) assertEquals(NETHERRACK, id(c, x, y, z));
                for (int y = 80; y <= 96; ++y) assertEquals(0, id(c, x, y, z));
            }
        }
    }

    @Test
    public void chunkCacheReadsAcrossChunkBorders() {
        World w = world(1L, 1.0D, 1.0D);
        w.setBlock(3, 64, 5, STONE);
        w.setBlock(-1, 64, 0, GRASS);
        w.setBlockAndMetadata(-1, 66, 0, 35, 4);
        w.setBlock(-1, 65, 0, CHEST);
        w.setLightValue(EnumSkyBlock.SKY, 3, 70, 5, 15);
        w.setLightValue(EnumSkyBlock.BLOCK, 3, 70, 5, 7);
        // The cache spans (-1, 0, 0) to (15, 127, 15), so it covers chunk x -1 and 0; x 16 and y
        // 128 lie outside and read as 0.
        ChunkCache cache = new ChunkCache(w, -1, 0, 0, 15, 127, 15);
        assertEquals(STONE, cache.getBlockId(3, 64, 5));
        assertEquals(GRASS, cache.getBlockId(-1, 64, 0));
        assertEquals(0, cache.getBlockId(16, 64, 0));
        assertEquals(0, cache.getBlockId(3, 128, 5));
        assertEquals(4, cache.getBlockMetadata(-1, 66, 0));
        assertTrue(cache.getBlockTileEntity(-1, 65, 0) instanceof TileEntityChest);
        // 247 is 15 * 16 + 7: the sky level set above in the high nibble and the block level in
        // the low one.
        assertEquals(247, cache.getMixedBrightness(3, 70, 5, 0));
        assertSame(Block.stone.blockMaterial, cache.getBlockMaterial(3, 64, 5));
    }

    @Test
    public void lightAndWaterColourTablesAndBlockPos() {
        // The blank table answers opaque black.
        assertEquals(0xFF000000, ColorizerLight.getDaytimeLightColor(15, 15)); // the shipped blank image
        int[] table = new int[288 * 16];
        // Each entry holds its own index, so every colour returned below is the index the lookup
        // read.
        for (int i = 0; i < table.length; ++i) table[i] = i;
        ColorizerLight.setLightingColorizer(table);
        try {
            assertEquals(4165, ColorizerLight.getLightColor(4, 5, 16));
            assertEquals(255, ColorizerLight.getDaytimeLightColor(15, 15));
            World w = world(1L, 1.0D, 1.0D);
            w.provider.isHellWorld = true;
            // The hell world reads another entry, 4185, for its lookup.
            assertEquals(4185, ColorizerLight.getLightColor(w, 5, 9));
        } finally {
            int[] blank = new int[288 * 16];
            Arrays.fill(blank, 0xFF000000);
            ColorizerLight.setLightingColorizer(blank);
        }
        int[] map = new int[65536];
        // A table of 65536 entries holding their own indices, so getWaterColor returns the index
        // it read; humidity and temperature 1.0 read index 0.
        for (int i = 0; i < map.length; ++i) map[i] = i;
        WaterColor.setColorMap(map);
        try {
            assertEquals(39295, WaterColor.getWaterColor(0.5D, 0.8D));
            assertEquals(0, WaterColor.getWaterColor(1.0D, 1.0D));
        } finally {
            // Puts back an all-zero map so later callers get no leftover colours.
            WaterColor.setColorMap(new int[65536]);
        }
        BlockPos pos = new BlockPos(1, 2, 3, 1);
        // The fourth argument 1 moved y from 2 to 3 and left x and z; invert negates all three.
        assertEquals(Arrays.asList(1, 3, 3), Arrays.asList(pos.x, pos.y, pos.z));
        pos.invert();
        assertEquals(Arrays.asList(-1, -3, -3), Arrays.asList(pos.x, pos.y, pos.z));
    }
}
