package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stands in for the host game's world: chunks of block ids and metadata (from the chunk provider
 * when one is set, else empty), tile entities by position, entities, scheduled block ticks and
 * random ticks. Setting a block runs Block.java's hooks: the old block's breakBlock, then the new
 * block's added hook onBlockAdded; the notifying setters then call neighborChanged on the six
 * neighbours. Sounds and particles are only recorded.
 */
public class World implements IBlockAccess {
    public Random rand = new Random();
    public boolean isRemote;
    public WorldProvider provider = new WorldProvider();
    public WorldInfo worldInfo = new WorldInfo();
    public int skylightSubtracted;
    /** Where chunks come from on first read; null gives empty (all air) chunks. */
    public ChunkProvider chunkProvider;
    public final List<Entity> loadedEntityList = new ArrayList<Entity>();
    /** Recorded effects: sound names and particle names, in order. */
    public final List<String> sounds = new ArrayList<String>();
    public final List<String> particles = new ArrayList<String>();
    /** Random ticks given to each loaded chunk per world tick. */
    public int randomTicksPerChunk = 80;

    private final long seed;
    /** The climate source; tests in this package may swap it. */
    WorldChunkManager chunkManager;
    private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
    private final List<int[]> scheduledTicks = new ArrayList<int[]>();

    public World(long seed) {
        this.seed = seed;
        this.rand.setSeed(seed);
        this.chunkManager = new WorldChunkManager(this);
    }

    public World() {
        this(0L);
    }

    /** A world of the given dimension, its chunks made by the chunk generator the dimension hands out. */
    public World(long seed, WorldProvider provider) {
        this(seed);
        this.provider = provider;
        this.chunkProvider = provider.getChunkProvider(this);
    }

    public long getSeed() {
        return this.seed;
    }

    public long getWorldTime() {
        return this.worldInfo.getWorldTime();
    }

    @Override
    public WorldChunkManager getWorldChunkManager() {
        return this.chunkManager;
    }

    // ---- chunks

    private static long key(int cx, int cz) {
        return ((long) cx << 32) ^ (cz & 0xffffffffL);
    }

    public boolean chunkExists(int cx, int cz) {
        return this.chunks.containsKey(key(cx, cz));
    }

    public Chunk getChunkFromChunkCoords(int cx, int cz) {
        Chunk chunk = this.chunks.get(key(cx, cz));
        if (chunk == null) {
            if (this.chunkProvider != null) {
                chunk = this.chunkProvider.provideChunk(cx, cz);
            } else {
                chunk = new Chunk(this, new byte[32768], cx, cz);
                chunk.generateSkylightMap();
            }
            this.chunks.put(key(cx, cz), chunk);
        }
        return chunk;
    }

    public List<Chunk> getLoadedChunks() {
        return new ArrayList<Chunk>(this.chunks.values());
    }

    private Chunk chunkAt(int x, int z) {
        return this.getChunkFromChunkCoords(x >> 4, z >> 4);
    }

    /**
     * Only the height is checked here, so every column counts as loaded. The host game also
     * requires the chunk holding the cell to exist already. Here, reading a cell creates its chunk
     * instead.
     */
    public boolean isBlockLoaded(int x, int y, int z) {
        return y >= 0 && y < 128;
    }

    /**
     * Likewise, only the y range is tested here. The host game also requires every chunk the box
     * spans to exist.
     */
    public boolean checkChunksExist(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        return maxY >= 0 && minY < 128;
    }

    // ---- reading blocks

    @Override
    public int getBlockId(int x, int y, int z) {
        return y < 0 || y >= 128 ? 0 : this.chunkAt(x, z).getBlockID(x & 15, y, z & 15);
    }

    @Override
    public int getBlockMetadata(int x, int y, int z) {
        return y < 0 || y >= 128 ? 0 : this.chunkAt(x, z).getBlockMetadata(x & 15, y, z & 15);
    }

    @Override
    public Material getBlockMaterial(int x, int y, int z) {
        Block block = Block.blocksList[this.getBlockId(x, y, z)];
        return block == null ? Material.air : block.blockMaterial;
    }

    @Override
    public TileEntity getBlockTileEntity(int x, int y, int z) {
        return y < 0 || y >= 128 ? null : this.chunkAt(x, z).getChunkBlockTileEntity(x & 15, y, z & 15);
    }

    public void setBlockTileEntity(int x, int y, int z, TileEntity tileEntity) {
        if (y < 0 || y >= 128) {
            return;
        }
        tileEntity.worldObj = this;
        tileEntity.xCoord = x;
        tileEntity.yCoord = y;
        tileEntity.zCoord = z;
        this.chunkAt(x, z).setChunkBlockTileEntity(x & 15, y, z & 15, tileEntity);
    }

    public void removeBlockTileEntity(int x, int y, int z) {
        if (y >= 0 && y < 128) {
            this.chunkAt(x, z).setChunkBlockTileEntity(x & 15, y, z & 15, null);
        }
    }

    public boolean isAirBlock(int x, int y, int z) {
        return this.getBlockId(x, y, z) == 0;
    }

    @Override
    public boolean isBlockNormalCube(int x, int y, int z) {
        return Block.isNormalCube(this.getBlockId(x, y, z));
    }

    @Override
    public boolean isBlockOpaqueCube(int x, int y, int z) {
        Block block = Block.blocksList[this.getBlockId(x, y, z)];
        return block != null && block.isSolid();
    }

    public boolean isBlockSolidOnTop(int x, int y, int z) {
        return this.isBlockNormalCube(x, y, z);
    }

    /** Whether block id may go into x,y,z against side: the block's own placement test (ItemWaterlily). */
    public boolean canPlaceBlockOnSide(int id, int x, int y, int z, boolean skipCollisionCheck, int side) {
        Block block = Block.blocksList[id];
        return block != null && block.canPlaceBlockOnSide(this, x, y, z, side);
    }

    /** The lowest y above which every cell lets light through (Block.lightOpacity 0). */
    public int getHeightValue(int x, int z) {
        Chunk chunk = this.chunkAt(x, z);
        int y = 128;
        while (y > 0 && Block.lightOpacity[chunk.getBlockID(x & 15, y - 1, z & 15)] == 0) {
            --y;
        }
        return y;
    }

    /** The lowest y above which nothing solid or liquid stands: where rain and snow land. */
    public int getPrecipitationHeight(int x, int z) {
        int y = 127;
        while (y >= 0) {
            Material m = this.getBlockMaterial(x, y, z);
            if (m.isSolid() || m.isLiquid()) {
                return y + 1;
            }
            --y;
        }
        return 0;
    }

    public boolean canBlockSeeTheSky(int x, int y, int z) {
        return y >= this.getHeightValue(x, z);
    }

    public boolean isBlockUncovered(int x, int y, int z) {
        return this.canBlockSeeTheSky(x, y, z) && this.isRaining();
    }

    public boolean isExposedToRain(int x, int y, int z) {
        return this.isRaining() && y >= this.getPrecipitationHeight(x, z);
    }

    public boolean isRaining() {
        return this.worldInfo.isRaining();
    }

    /** A thunderstorm: the stand-in has none unless a test sets the flag. */
    public boolean thundering;

    public boolean isThundering() {
        return this.thundering;
    }

    public boolean isDaytime() {
        return this.skylightSubtracted < 4;
    }

    // ---- setting blocks

    /** Stores id then meta, runs the hooks; returns false when nothing changed or y is out of range. */
    private boolean store(int x, int y, int z, int id, int meta, boolean notify) {
        if (y < 0 || y >= 128) {
            return false;
        }
        Chunk chunk = this.chunkAt(x, z);
        int oldId = chunk.getBlockID(x & 15, y, z & 15);
        int oldMeta = chunk.getBlockMetadata(x & 15, y, z & 15);
        if (oldId == id && oldMeta == meta) {
            return false;
        }
        chunk.setBlockID(x & 15, y, z & 15, id);
        // The old block's removal hook still reads its own metadata.
        if (oldId != id && Block.blocksList[oldId] != null) {
            Block.blocksList[oldId].breakBlock(this, x, y, z);
        }
        chunk.setBlockMetadata(x & 15, y, z & 15, meta);
        if (oldId != id && this.getBlockId(x, y, z) == id && Block.blocksList[id] != null) {
            Block.blocksList[id].onBlockAdded(this, x, y, z);
        }
        if (notify) {
            this.notifyBlocksOfNeighborChange(x, y, z, id);
        }
        return true;
    }

    public boolean setBlock(int x, int y, int z, int id) {
        return this.store(x, y, z, id, 0, false);
    }

    public boolean setBlockAndMetadata(int x, int y, int z, int id, int meta) {
        return this.store(x, y, z, id, meta, false);
    }

    public boolean setBlockWithNotify(int x, int y, int z, int id) {
        return this.store(x, y, z, id, 0, true);
    }

    public boolean setBlockAndMetadataWithNotify(int x, int y, int z, int id, int meta) {
        return this.store(x, y, z, id, meta, true);
    }

    public void setBlockMetadata(int x, int y, int z, int meta) {
        if (y >= 0 && y < 128) {
            this.chunkAt(x, z).setBlockMetadata(x & 15, y, z & 15, meta);
        }
    }

    public void setBlockMetadataWithNotify(int x, int y, int z, int meta) {
        this.setBlockMetadata(x, y, z, meta);
        this.notifyBlocksOfNeighborChange(x, y, z, this.getBlockId(x, y, z));
    }

    public void notifyBlocksOfNeighborChange(int x, int y, int z, int id) {
        this.notifyBlockOfNeighborChange(x - 1, y, z, id);
        this.notifyBlockOfNeighborChange(x + 1, y, z, id);
        this.notifyBlockOfNeighborChange(x, y - 1, z, id);
        this.notifyBlockOfNeighborChange(x, y + 1, z, id);
        this.notifyBlockOfNeighborChange(x, y, z - 1, id);
        this.notifyBlockOfNeighborChange(x, y, z + 1, id);
    }

    private void notifyBlockOfNeighborChange(int x, int y, int z, int id) {
        Block block = Block.blocksList[this.getBlockId(x, y, z)];
        if (block != null) {
            block.neighborChanged(this, x, y, z, id);
        }
    }

    /** Whether a neighbour that is a power source powers this cell, strongly or weakly, on the side toward it. */
    public boolean isBlockIndirectlyGettingPowered(int x, int y, int z) {
        // Only the six direct neighbours are asked here. The host game also counts power carried
        // through a solid neighbouring block that is itself strongly powered, which this stub does
        // not.
        for (int side = 0; side < 6; ++side) {
            int nx = x + Facing.offsetsXForSide[side], ny = y + Facing.offsetsYForSide[side], nz = z + Facing.offsetsZForSide[side];
            Block block = Block.blocksList[this.getBlockId(nx, ny, nz)];
            if (block != null && block.canProvidePower()
                    && (block.isProvidingStrongPower(this, nx, ny, nz, side) || block.isProvidingWeakPower(this, nx, ny, nz, side))) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is empty here. The host game passes it to its world listeners so that renderers redraw
     * the block.
     */
    public void markBlockNeedsUpdate(int x, int y, int z) {
    }

    public boolean canPlayerEdit(EntityPlayer player, int x, int y, int z) {
        return true;
    }

    public void onBlockHit(EntityPlayer player, int x, int y, int z, int side) {
    }

    // ---- ticks

    /** An entry already pending for this cell and id is kept, and the new one skipped. */
    public void scheduleBlockUpdate(int x, int y, int z, int id, int delay) {
        for (int[] t : this.scheduledTicks) {
            if (t[0] == x && t[1] == y && t[2] == z && t[3] == id) return;
        }
        this.scheduledTicks.add(new int[] {x, y, z, id, (int) this.getWorldTime() + delay});
    }

    public int getScheduledTickCount() {
        return this.scheduledTicks.size();
    }

    /** One host tick: due scheduled ticks, random ticks, then the entities. */
    public void tick() {
        this.worldInfo.setWorldTime(this.worldInfo.getWorldTime() + 1L);
        long now = this.getWorldTime();
        List<int[]> due = new ArrayList<int[]>();
        for (Iterator<int[]> it = this.scheduledTicks.iterator(); it.hasNext();) {
            int[] t = it.next();
            if (t[4] <= now) {
                due.add(t);
                it.remove();
            }
        }
        for (int[] t : due) {
            int id = this.getBlockId(t[0], t[1], t[2]);
            if (id == t[3] && id > 0 && Block.blocksList[id] != null) {
                Block.blocksList[id].updateTick(this, t[0], t[1], t[2], this.rand);
            }
        }
        for (Chunk chunk : this.getLoadedChunks()) {
            // Every loaded chunk gets random ticks here, whereas the host game gives them only to
            // chunks near a player.
            for (int n = 0; n < this.randomTicksPerChunk; ++n) {
                int lx = this.rand.nextInt(16);
                int ly = this.rand.nextInt(128);
                int lz = this.rand.nextInt(16);
                int id = chunk.getBlockID(lx, ly, lz);
                if (Block.receivesRandomTicks[id] && Block.blocksList[id] != null) {
                    Block.blocksList[id].updateTick(this, chunk.xPosition * 16 + lx, ly, chunk.zPosition * 16 + lz, this.rand);
                }
            }
        }
        for (Chunk chunk : this.getLoadedChunks()) {
            for (TileEntity tileEntity : new ArrayList<TileEntity>(chunk.getTileEntities().values())) {
                tileEntity.updateEntity();
            }
        }
        SpawnerAnimals.performSpawning(this);
        for (Entity entity : new ArrayList<Entity>(this.loadedEntityList)) {
            if (!entity.isDead) {
                if (entity.ridingEntity != null) entity.updateRidden(); else entity.onUpdate();
            }
        }
        for (Iterator<Entity> it = this.loadedEntityList.iterator(); it.hasNext();) {
            if (it.next().isDead) {
                it.remove();
            }
        }
    }

    // ---- entities

    /** The host's blast (thrown dynamite, TNT): the project's Explosion finds and clears its blocks. */
    public Explosion createExplosion(Entity entity, double x, double y, double z, float power) {
        Explosion explosion = new Explosion(this, entity, x, y, z, power);
        explosion.doExplosion();
        explosion.playEffects(true);
        return explosion;
    }

    /**
     * This always adds the entity and returns true. The host game refuses any entity other than a
     * player whose chunk is not loaded, and returns false for it.
     */
    public boolean spawnEntityInWorld(Entity entity) {
        this.loadedEntityList.add(entity);
        return true;
    }

    public List getEntitiesWithinAABB(Class type, AxisAlignedBB box) {
        List list = new ArrayList();
        for (Entity entity : this.loadedEntityList) {
            if (type.isInstance(entity) && entity.boundingBox.intersectsWith(box)) {
                list.add(entity);
            }
        }
        return list;
    }

    public List getEntitiesWithinAABBExcludingEntity(Entity except, AxisAlignedBB box) {
        List list = new ArrayList();
        for (Entity entity : this.loadedEntityList) {
            if (entity != except && entity.boundingBox.intersectsWith(box)) {
                list.add(entity);
            }
        }
        return list;
    }

    /** A spawn cell: inside the world's height and not inside a solid block. */
    public boolean isValidSpawnPosition(int x, int y, int z) {
        Material m = this.getBlockMaterial(x, y, z);
        return y >= 0 && y < 128 && (m == null || !m.isSolid());
    }

    public EntityPlayer getClosestPlayer(double x, double y, double z, double range) {
        EntityPlayer best = null;
        double bestDist = range < 0.0D ? Double.MAX_VALUE : range * range;
        for (Entity entity : this.loadedEntityList) {
            if (entity instanceof EntityPlayer) {
                double dx = entity.posX - x, dy = entity.posY - y, dz = entity.posZ - z;
                double dist = dx * dx + dy * dy + dz * dz;
                if (dist <= bestDist) {
                    bestDist = dist;
                    best = (EntityPlayer) entity;
                }
            }
        }
        return best;
    }

    public void setEntityState(Entity entity, byte state) {
    }

    /** True when a cell of the given material overlaps the box. */
    public boolean isMaterialInBB(AxisAlignedBB box, Material material) {
        int x0 = MathHelper.floor(box.minX), x1 = MathHelper.floor(box.maxX + 1.0D);
        int y0 = MathHelper.floor(box.minY), y1 = MathHelper.floor(box.maxY + 1.0D);
        int z0 = MathHelper.floor(box.minZ), z1 = MathHelper.floor(box.maxZ + 1.0D);
        for (int x = x0; x < x1; ++x) {
            for (int y = y0; y < y1; ++y) {
                for (int z = z0; z < z1; ++z) {
                    if (this.getBlockMaterial(x, y, z) == material) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Share of sample points in the box from which the straight line to the source is clear. */
    public float getBlockDensity(Vec3 source, AxisAlignedBB box) {
        int clear = 0, total = 0;
        // The samples form a fixed 3 by 3 by 3 grid of 27 points, at 0, 0.5 and 1 along each side,
        // whatever the box's size. The host game spaces its samples by 1 / (size * 2 + 1) per
        // axis, so a larger box gets more points there. With 9 of the 27 clear, the result is
        // 0.333.
        for (float fx = 0.0F; fx <= 1.0F; fx += 0.5F) {
            for (float fy = 0.0F; fy <= 1.0F; fy += 0.5F) {
                for (float fz = 0.0F; fz <= 1.0F; fz += 0.5F) {
                    Vec3 p = Vec3.createVector(box.minX + (box.maxX - box.minX) * fx,
                            box.minY + (box.maxY - box.minY) * fy, box.minZ + (box.maxZ - box.minZ) * fz);
                    if (this.rayTraceBlocks(p, source, false) == null) {
                        ++clear;
                    }
                    ++total;
                }
            }
        }
        return (float) clear / (float) total;
    }

    /** Walks the cells along the segment and asks each block's collisionRayTrace; liquids count when asked. */
    public MovingObjectPosition rayTraceBlocks(Vec3 start, Vec3 end, boolean hitLiquids) {
        double dx = end.x - start.x, dy = end.y - start.y, dz = end.z - start.z;
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        int steps = (int) Math.ceil(len * 8.0D) + 1;
        int lastX = Integer.MIN_VALUE, lastY = 0, lastZ = 0;
        // The segment is sampled at about eight points per block rather than by the host game's
        // exact face-to-face walk through cells, so a cell the line only clips near a corner or
        // edge can be skipped. A 2-block segment gives ceil(16) + 1 = 17 steps, which is 18
        // samples.
        for (int n = 0; n <= steps; ++n) {
            double f = (double) n / (double) steps;
            int x = MathHelper.floor(start.x + dx * f);
            int y = MathHelper.floor(start.y + dy * f);
            int z = MathHelper.floor(start.z + dz * f);
            if (x == lastX && y == lastY && z == lastZ) {
                continue;
            }
            lastX = x;
            lastY = y;
            lastZ = z;
            int id = this.getBlockId(x, y, z);
            Block block = Block.blocksList[id];
            if (block == null) {
                continue;
            }
            boolean liquid = block.blockMaterial.isLiquid();
            if (liquid ? hitLiquids && this.getBlockMetadata(x, y, z) == 0 : block.canCollideCheck(this.getBlockMetadata(x, y, z), hitLiquids)) {
                MovingObjectPosition hit = block.collisionRayTrace(this, x, y, z, start, end);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    // ---- light

    public int getSavedLightValue(EnumSkyBlock type, int x, int y, int z) {
        if (y < 0 || y >= 128) {
            return type.defaultLight;
        }
        return this.chunkAt(x, z).getSavedLight(type, x & 15, y, z & 15);
    }

    public void setLightValue(EnumSkyBlock type, int x, int y, int z, int value) {
        if (y >= 0 && y < 128) {
            this.chunkAt(x, z).setLightValue(type, x & 15, y, z & 15, value);
        }
    }

    public int getBlockLightValue(EnumSkyBlock type, int x, int y, int z) {
        return this.getSavedLightValue(type, x, y, z);
    }

    /** Sky light less skylightSubtracted, or block light, whichever is greater. */
    public int getLightValue(int x, int y, int z) {
        if (y < 0) {
            return 0;
        }
        if (y >= 128) {
            return Math.max(0, 15 - this.skylightSubtracted);
        }
        return this.chunkAt(x, z).getLightValue(x & 15, y, z & 15, this.skylightSubtracted);
    }

    @Override
    public float getBrightness(int x, int y, int z) {
        return this.provider.lightBrightnessTable[this.getLightValue(x, y, z)];
    }

    @Override
    public float getBrightness(int x, int y, int z, int minLight) {
        return this.provider.lightBrightnessTable[Math.max(this.getLightValue(x, y, z), minLight)];
    }

    @Override
    public int getMixedBrightness(int x, int y, int z, int minLight) {
        int sky = this.getSavedLightValue(EnumSkyBlock.SKY, x, y, z);
        int block = Math.max(this.getSavedLightValue(EnumSkyBlock.BLOCK, x, y, z), minLight);
        return sky << 4 | block;
    }

    @Override
    public int getLightColor(int x, int y, int z, int minLight) {
        int sky = this.getSavedLightValue(EnumSkyBlock.SKY, x, y, z);
        int block = Math.max(this.getSavedLightValue(EnumSkyBlock.BLOCK, x, y, z), minLight);
        return ColorizerLight.getLightColor(this, sky, block);
    }

    @Override
    public int getLightColor(int light) {
        return ColorizerLight.getLightColor(this, light);
    }

    // ---- effects (recorded)

    public void playSoundEffect(double x, double y, double z, String name, float volume, float pitch) {
        this.sounds.add(name);
    }

    public void playSoundAtEntity(Entity entity, String name, float volume, float pitch) {
        this.sounds.add(name);
    }

    /** 2001: a block broken by a player (data: its id + metadata * 256) plays its break sound. */
    public void playAuxSFX(int type, int x, int y, int z, int data) {
        // Only the break sound is recorded here. In the host game, 2001 also shows the block's
        // break particles.
        Block block = type == 2001 ? Block.blocksList[data & 255] : null;
        this.sounds.add(block != null ? block.stepSound.getBreakSound() : "aux:" + type);
    }

    public void spawnParticle(String name, double x, double y, double z, double vx, double vy, double vz) {
        this.particles.add(name);
        // The particle becomes an entry in loadedEntityList and is ticked with the entities. The
        // host game hands particles to its effect renderer instead.
        Entity particle = EffectRenderer.createParticle(name, this, x, y, z, vx, vy, vz);
        if (particle != null) this.spawnEntityInWorld(particle);
    }
}
