/*
 * Gives a view of blocks and light over a fixed box of the world by fetching every chunk column
 * the box touches once, in the constructor, and answering later queries from that array. Each
 * query turns world x and z into an array index by shifting right by 4 and subtracting the origin
 * chunk, and into chunk-local coordinates with & 15. Light queries build on getBlockId and read
 * stored light through the chunks, then brightness and colour queries map a level through the
 * world provider's table or ColorizerLight. The world reference supplies sky darkening, brightness
 * tables and the chunk manager.
 */
package unnamed;

public class ChunkCache implements IBlockAccess
{
    /**
     * Chunk coordinates of the box's low corner; they are subtracted from each query's chunk
     * coordinate to index chunks.
     */
    private int chunkOriginX;

    private int chunkOriginZ;

    /**
     * Indexed [chunkX - chunkOriginX][chunkZ - chunkOriginZ]; an entry is whatever the world
     * returned for that chunk, which is why getBlockId tests for null.
     */
    private Chunk[][] chunks;

    private World world;

    /**
     * Only x and z choose the chunks, and every column from the low chunk to the high chunk is
     * fetched, inclusive at both ends.
     */
    public ChunkCache(World world, int minX, int minY, int minZ, int maxX,
            int maxY, int maxZ)
    {
        this.world = world;
        // The arithmetic shift floors negative coordinates, so -1 >> 4 is -1. Example: minX = -20
        // and maxX = 40 give chunk columns -2 to 2, five rows, and block x = -20 maps to row 0
        // with local x = -20 & 15 = 12.
        this.chunkOriginX = minX >> 4;
        this.chunkOriginZ = minZ >> 4;
        int maxChunkX = maxX >> 4;
        int maxChunkZ = maxZ >> 4;
        this.chunks = new Chunk[maxChunkX - this.chunkOriginX + 1][maxChunkZ
                - this.chunkOriginZ + 1];

        for (int k = this.chunkOriginX; k <= maxChunkX; ++k)
        {
            for (int l = this.chunkOriginZ; l <= maxChunkZ; ++l)
            {
                this.chunks[k - this.chunkOriginX][l - this.chunkOriginZ] = world
                        .getChunkFromChunkCoords(k, l);
            }
        }
    }

    @Override
    public int getBlockId(int x, int y, int z)
    {
        // A y below 0 or at or above 128, a column outside the cached box, or a null chunk all
        // read as id 0.
        if (y < 0)
        {
            return 0;
        }
        else if (y >= 128)
        {
            return 0;
        }
        else
        {
            int i = (x >> 4) - this.chunkOriginX;
            int j = (z >> 4) - this.chunkOriginZ;
            if (i >= 0 && i < this.chunks.length && j >= 0
                    && j < this.chunks[i].length)
            {
                Chunk chunk = this.chunks[i][j];
                return chunk == null ? 0 : chunk
                        .getBlockID(x & 15, y, z & 15);
            }
            else
            {
                return 0;
            }
        }
    }

    @Override
    public TileEntity getBlockTileEntity(int x, int y, int z)
    {
        // Uses the same chunk index and local coordinates as getBlockId to reach the chunk's tile
        // entity.
        int i = (x >> 4) - this.chunkOriginX;
        int j = (z >> 4) - this.chunkOriginZ;
        return this.chunks[i][j].getChunkBlockTileEntity(x & 15, y, z & 15);
    }

    @Override
    public float getBrightness(int x, int y, int z, int minLight)
    {
        // The neighbour-aware level is raised to at least minLight before the table lookup, so
        // minLight 4 turns a level 1 into 4.
        int light = this.getLightLevel(x, y, z);
        if (light < minLight)
        {
            light = minLight;
        }

        return this.world.provider.lightBrightnessTable[light];
    }

    @Override
    public int getMixedBrightness(int x, int y, int z, int minLight)
    {
        // Any positive sky light sets the static Chunk.isLit flag, which lives on Chunk rather
        // than on this cache.
        int skyLight = this.getBlockLightValue(EnumSkyBlock.SKY, x, y, z);
        if (skyLight > 0)
        {
            Chunk.isLit = true;
        }

        int blockLight = this.getBlockLightValue(EnumSkyBlock.BLOCK, x, y, z);
        if (blockLight < minLight)
        {
            blockLight = minLight;
        }

        // Sky light goes into the bits above the low four: sky 15 and block 3 give 15 << 4 | 3 =
        // 243.
        return skyLight << 4 | blockLight;
    }

    @Override
    public float getBrightness(int x, int y, int z)
    {
        return this.world.provider.lightBrightnessTable[this.getLightLevel(x, y, z)];
    }

    public int getLightLevel(int x, int y, int z)
    {
        return this.getCombinedLightLevel(x, y, z, true);
    }

    /**
     * With useNeighbors true, a block flagged in Block.useNeighborBrightness takes the brightest
     * of the block above and its four horizontal neighbours; those calls pass false, so the
     * recursion stops after one level.
     */
    public int getCombinedLightLevel(int x, int y, int z,
            boolean useNeighbors)
    {
        // Coordinates outside this horizontal range read as full light 15.
        if (x >= -32000000 && z >= -32000000 && x < 32000000 && z <= 32000000)
        {
            if (useNeighbors)
            {
                int blockId = this.getBlockId(x, y, z);
                if (Block.useNeighborBrightness[blockId])
                {
                    int light = this.getCombinedLightLevel(x, y + 1, z, false);
                    int lightXPos = this.getCombinedLightLevel(x + 1, y, z, false);
                    int lightXNeg = this.getCombinedLightLevel(x - 1, y, z, false);
                    int lightZPos = this.getCombinedLightLevel(x, y, z + 1, false);
                    int lightZNeg = this.getCombinedLightLevel(x, y, z - 1, false);
                    if (lightXPos > light)
                    {
                        light = lightXPos;
                    }

                    if (lightXNeg > light)
                    {
                        light = lightXNeg;
                    }

                    if (lightZPos > light)
                    {
                        light = lightZPos;
                    }

                    if (lightZNeg > light)
                    {
                        light = lightZNeg;
                    }

                    return light;
                }
            }

            if (y < 0)
            {
                return 0;
            }
            else if (y >= 128)
            {
                // Above the top layer the level is full sky light less the world's
                // skylightSubtracted, floored at 0: subtracting 11 gives 4, subtracting 20 gives
                // 0.
                int skyLight = 15 - this.world.skylightSubtracted;
                if (skyLight < 0)
                {
                    skyLight = 0;
                }

                return skyLight;
            }
            else
            {
                int i = (x >> 4) - this.chunkOriginX;
                int k = (z >> 4) - this.chunkOriginZ;
                // Inside the column the chunk works out the level from its stored light and
                // skylightSubtracted.
                return this.chunks[i][k].getLightValue(x & 15, y, z & 15, this.world.skylightSubtracted);
            }
        }
        else
        {
            return 15;
        }
    }

    @Override
    public int getBlockMetadata(int x, int y, int z)
    {
        if (y < 0)
        {
            return 0;
        }
        else if (y >= 128)
        {
            return 0;
        }
        else
        {
            int i = (x >> 4) - this.chunkOriginX;
            int j = (z >> 4) - this.chunkOriginZ;
            return this.chunks[i][j].getBlockMetadata(x & 15, y, z & 15);
        }
    }

    @Override
    public Material getBlockMaterial(int x, int y, int z)
    {
        int blockId = this.getBlockId(x, y, z);
        // Id 0 is air without a table lookup; any other id reads its material from
        // Block.blocksList.
        return blockId == 0 ? Material.air : Block.blocksList[blockId].blockMaterial;
    }

    @Override
    public WorldChunkManager getWorldChunkManager()
    {
        return this.world.getWorldChunkManager();
    }

    @Override
    public boolean isBlockOpaqueCube(int x, int y, int z)
    {
        // The answer comes from the block's isSolid(); an empty slot in Block.blocksList yields
        // false.
        Block block = Block.blocksList[this.getBlockId(x, y, z)];
        return block == null ? false : block.isSolid();
    }

    @Override
    public boolean isBlockNormalCube(int x, int y, int z)
    {
        Block block = Block.blocksList[this.getBlockId(x, y, z)];
        // True only when the material blocks light and the block also reports an opaque cube.
        return block == null ? false : block.blockMaterial.blocksLight() && block.isOpaqueCube();
    }

    /**
     * Unlike getCombinedLightLevel, y is clamped into 0 to 127 first, so a query above the world
     * reads the top layer's stored value rather than a derived sky level, and only one kind of
     * light is returned.
     */
    public int getBlockLightValue(EnumSkyBlock type, int x, int y, int z)
    {
        if (y < 0)
        {
            y = 0;
        }

        if (y >= 128)
        {
            y = 127;
        }

        if (y >= 0 && (y < 128 || x >= -32000000) && z >= -32000000 && x < 32000000 && z <= 32000000)
        {
            // In a world whose provider has no sky, sky light is 0 everywhere.
            if (type == EnumSkyBlock.SKY && this.world.provider.hasNoSky)
            {
                return 0;
            }
            else
            {
                int blockId = this.getBlockId(x, y, z);
                // Neighbour samples go through getSavedLightValue, which ignores the neighbour
                // flag, so they never recurse.
                if (Block.useNeighborBrightness[blockId])
                {
                    int light = this.getSavedLightValue(type, x, y + 1, z);
                    int lightXPos = this.getSavedLightValue(type, x + 1, y, z);
                    int lightXNeg = this.getSavedLightValue(type, x - 1, y, z);
                    int lightZPos = this.getSavedLightValue(type, x, y, z + 1);
                    int lightZNeg = this.getSavedLightValue(type, x, y, z - 1);
                    if (lightXPos > light)
                    {
                        light = lightXPos;
                    }

                    if (lightXNeg > light)
                    {
                        light = lightXNeg;
                    }

                    if (lightZPos > light)
                    {
                        light = lightZPos;
                    }

                    if (lightZNeg > light)
                    {
                        light = lightZNeg;
                    }

                    return light;
                }
                else
                {
                    int i = (x >> 4) - this.chunkOriginX;
                    int j = (z >> 4) - this.chunkOriginZ;
                    return this.chunks[i][j].getSavedLight(type, x & 15, y, z & 15);
                }
            }
        }
        else
        {
            // Out-of-range coordinates fall back to the light type's own default.
            return type.defaultLight;
        }
    }

    /**
     * Reads stored light of one kind straight from the chunk, with no neighbour rule, after the
     * same y clamp as getBlockLightValue.
     */
    public int getSavedLightValue(EnumSkyBlock type, int x, int y, int z)
    {
        if (y < 0)
        {
            y = 0;
        }

        if (y >= 128)
        {
            y = 127;
        }

        if (y >= 0 && (y < 128 || x >= -32000000) && z >= -32000000 && x < 32000000 && z <= 32000000)
        {
            int i = (x >> 4) - this.chunkOriginX;
            int j = (z >> 4) - this.chunkOriginZ;
            return this.chunks[i][j].getSavedLight(type, x & 15, y, z & 15);
        }
        else
        {
            return type.defaultLight;
        }
    }

    @Override
    public int getLightColor(int x, int y, int z, int minLight)
    {
        // Samples sky and block light exactly as getMixedBrightness does, including the isLit flag
        // and the minLight floor, but hands both levels to ColorizerLight instead of packing them.
        int skyLight = this.getBlockLightValue(EnumSkyBlock.SKY, x, y, z);
        if (skyLight > 0)
        {
            Chunk.isLit = true;
        }

        int blockLight = this.getBlockLightValue(EnumSkyBlock.BLOCK, x, y, z);
        if (blockLight < minLight)
        {
            blockLight = minLight;
        }

        return ColorizerLight.getLightColor(this.world, skyLight, blockLight);
    }

    @Override
    public int getLightColor(int light)
    {
        return ColorizerLight.getLightColor(this.world, light);
    }
}
