package unnamed;

/**
 * Read-only snapshot of the chunks covering a block-coordinate box. It is indexed relative to the
 * box's minimum chunk.
 */
public class ChunkCache implements IBlockAccess
{
    private int chunkOriginX;

    private int chunkOriginZ;

    private Chunk[][] chunks;

    private World world;

    public ChunkCache(World world, int minX, int minY, int minZ, int maxX,
            int maxY, int maxZ)
    {
        this.world = world;
        // Arithmetic shift floors toward negative infinity, so block -1 maps to chunk -1 and not
        // 0.
        this.chunkOriginX = minX >> 4;
        this.chunkOriginZ = minZ >> 4;
        int i = maxX >> 4;
        int j = maxZ >> 4;
        this.chunks = new Chunk[i - this.chunkOriginX + 1][j
                - this.chunkOriginZ + 1];

        for (int k = this.chunkOriginX; k <= i; ++k)
        {
            for (int l = this.chunkOriginZ; l <= j; ++l)
            {
                this.chunks[k - this.chunkOriginX][l - this.chunkOriginZ] = world
                        .getChunkFromChunkCoords(k, l);
            }
        }
    }

    @Override
    public int getBlockId(int x, int y, int z)
    {
        // Outside the 0 to 127 height range, outside the cached chunks, or in a null chunk, this
        // reads as air (id 0).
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
        // Unlike getBlockId, there is no range or null check here. Callers must stay inside the
        // constructor's box.
        int i = (x >> 4) - this.chunkOriginX;
        int j = (z >> 4) - this.chunkOriginZ;
        return this.chunks[i][j].getChunkBlockTileEntity(x & 15, y, z & 15);
    }

    @Override
    public float getBrightness(int x, int y, int z, int minLight)
    {
        int i = this.getLightLevel(x, y, z);
        if (i < minLight)
        {
            i = minLight;
        }

        // Block ids such as slabs that set useNeighborBrightness take the brightest of their
        // neighbours, because their own cell stores no useful light.
        return this.world.provider.lightBrightnessTable[i];
    }

    @Override
    public int getMixedBrightness(int x, int y, int z, int minLight)
    {
        int i = this.getBlockLightValue(EnumSkyBlock.SKY, x, y, z);
        if (i > 0)
        {
            // Sets a shared static flag as a side effect whenever any sky light is seen.
            Chunk.isLit = true;
        }

        int k = this.getBlockLightValue(EnumSkyBlock.BLOCK, x, y, z);
        if (k < minLight)
        {
            k = minLight;
        }

        // Packs sky light in the high nibble and block light in the low nibble. Sky 15 with block
        // 7 gives 0xF7 = 247.
        return i << 4 | k;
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

    public int getCombinedLightLevel(int x, int y, int z,
            boolean useNeighbors)
    {
        // Coordinates beyond the world border report full light 15.
        if (x >= -32000000 && z >= -32000000 && x < 32000000 && z <= 32000000)
        {
            if (useNeighbors)
            {
                int l = this.getBlockId(x, y, z);
                if (Block.useNeighborBrightness[l])
                {
                    // Passing false stops recursion, so neighbour lookups read stored values
                    // directly.
                    int i1 = this.getCombinedLightLevel(x, y + 1, z, false);
                    int j1 = this.getCombinedLightLevel(x + 1, y, z, false);
                    int k1 = this.getCombinedLightLevel(x - 1, y, z, false);
                    int l1 = this.getCombinedLightLevel(x, y, z + 1, false);
                    int i2 = this.getCombinedLightLevel(x, y, z - 1, false);
                    if (j1 > i1)
                    {
                        i1 = j1;
                    }

                    if (k1 > i1)
                    {
                        i1 = k1;
                    }

                    if (l1 > i1)
                    {
                        i1 = l1;
                    }

                    if (i2 > i1)
                    {
                        i1 = i2;
                    }

                    return i1;
                }
            }

            if (y < 0)
            {
                return 0;
            }
            else if (y >= 128)
            {
                // Above the height limit the block is treated as open sky, dimmed by
                // skylightSubtracted and clamped at 0.
                int j = 15 - this.world.skylightSubtracted;
                if (j < 0)
                {
                    j = 0;
                }

                return j;
            }
            else
            {
                int i = (x >> 4) - this.chunkOriginX;
                int k = (z >> 4) - this.chunkOriginZ;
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
        int l = this.getBlockId(x, y, z);
        return l == 0 ? Material.air : Block.blocksList[l].blockMaterial;
    }

    @Override
    public WorldChunkManager getWorldChunkManager()
    {
        return this.world.getWorldChunkManager();
    }

    @Override
    public boolean isBlockOpaqueCube(int x, int y, int z)
    {
        Block block = Block.blocksList[this.getBlockId(x, y, z)];
        return block == null ? false : block.isSolid();
    }

    @Override
    public boolean isBlockNormalCube(int x, int y, int z)
    {
        Block block = Block.blocksList[this.getBlockId(x, y, z)];
        return block == null ? false : block.blockMaterial.blocksLight() && block.isOpaqueCube();
    }

    public int getBlockLightValue(EnumSkyBlock type, int x, int y, int z)
    {
        // Clamping y first means out-of-height queries read the nearest valid layer and not a
        // default.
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
            // Dimensions without sky report sky light 0.
            if (type == EnumSkyBlock.SKY && this.world.provider.hasNoSky)
            {
                return 0;
            }
            else
            {
                int l = this.getBlockId(x, y, z);
                if (Block.useNeighborBrightness[l])
                {
                    int i1 = this.getSavedLightValue(type, x, y + 1, z);
                    int j1 = this.getSavedLightValue(type, x + 1, y, z);
                    int k1 = this.getSavedLightValue(type, x - 1, y, z);
                    int l1 = this.getSavedLightValue(type, x, y, z + 1);
                    int i2 = this.getSavedLightValue(type, x, y, z - 1);
                    if (j1 > i1)
                    {
                        i1 = j1;
                    }

                    if (k1 > i1)
                    {
                        i1 = k1;
                    }

                    if (l1 > i1)
                    {
                        i1 = l1;
                    }

                    if (i2 > i1)
                    {
                        i1 = i2;
                    }

                    return i1;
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
            return type.defaultLight;
        }
    }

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
            int l = (x >> 4) - this.chunkOriginX;
            int i1 = (z >> 4) - this.chunkOriginZ;
            return this.chunks[l][i1].getSavedLight(type, x & 15, y, z & 15);
        }
        else
        {
            return type.defaultLight;
        }
    }

    @Override
    public int getLightColor(int x, int y, int z, int minLight)
    {
        int i = this.getBlockLightValue(EnumSkyBlock.SKY, x, y, z);
        if (i > 0)
        {
            Chunk.isLit = true;
        }

        int k = this.getBlockLightValue(EnumSkyBlock.BLOCK, x, y, z);
        if (k < minLight)
        {
            k = minLight;
        }

        return ColorizerLight.getLightColor(this.world, i, k);
    }

    @Override
    public int getLightColor(int light)
    {
        return ColorizerLight.getLightColor(this.world, light);
    }
}
