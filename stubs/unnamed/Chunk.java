package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the host game's chunk: 16x128x16 block ids in the array it is handed (kept, not
 * copied; index x<<11|z<<7|y), metadata, sky and block light as nibbles per cell, a height map
 * and the tile entities of its cells.
 */
public class Chunk {
    /** Set by ChunkCache whenever it sees sky light. */
    public static boolean isLit;

    public final World worldObj;
    public final byte[] blocks;
    public final int xPosition;
    public final int zPosition;
    private final byte[] metadata = new byte[32768];
    private final byte[] skyLight = new byte[32768];
    private final byte[] blockLight = new byte[32768];
    public final int[] heightMap = new int[256];
    private final Map<Integer, TileEntity> tileEntities = new HashMap<Integer, TileEntity>();

    public Chunk(World world, byte[] blocks, int xPosition, int zPosition) {
        this.worldObj = world;
        this.blocks = blocks;
        this.xPosition = xPosition;
        this.zPosition = zPosition;
    }

    private static int index(int x, int y, int z) {
        return x << 11 | z << 7 | y;
    }

    public int getBlockID(int x, int y, int z) {
        return this.blocks[index(x, y, z)] & 255;
    }

    /** Stores the id; the block light of the cell becomes the block's own light value. */
    public void setBlockID(int x, int y, int z, int id) {
        // The game's chunk also updates the height map and relights around the cell here; this
        // stub only copies the block's own light.
        this.blocks[index(x, y, z)] = (byte) id;
        this.blockLight[index(x, y, z)] = (byte) Block.lightValue[id];
    }

    public int getBlockMetadata(int x, int y, int z) {
        return this.metadata[index(x, y, z)];
    }

    public void setBlockMetadata(int x, int y, int z, int meta) {
        this.metadata[index(x, y, z)] = (byte) (meta & 15);
    }

    public TileEntity getChunkBlockTileEntity(int x, int y, int z) {
        return this.tileEntities.get(index(x, y, z));
    }

    public void setChunkBlockTileEntity(int x, int y, int z, TileEntity tileEntity) {
        if (tileEntity == null) {
            this.tileEntities.remove(index(x, y, z));
        } else {
            this.tileEntities.put(index(x, y, z), tileEntity);
        }
    }

    public Map<Integer, TileEntity> getTileEntities() {
        return this.tileEntities;
    }

    public int getSavedLight(EnumSkyBlock type, int x, int y, int z) {
        return (type == EnumSkyBlock.SKY ? this.skyLight : this.blockLight)[index(x, y, z)];
    }

    public void setLightValue(EnumSkyBlock type, int x, int y, int z, int value) {
        (type == EnumSkyBlock.SKY ? this.skyLight : this.blockLight)[index(x, y, z)] = (byte) value;
    }

    /** Sky light less the darkening, or block light, whichever is greater. */
    public int getLightValue(int x, int y, int z, int skylightSubtracted) {
        int sky = this.skyLight[index(x, y, z)] - skylightSubtracted;
        int block = this.blockLight[index(x, y, z)];
        return Math.max(0, Math.max(sky, block));
    }

    /**
     * Height map (the lowest y with only light-passing cells above) and sky light: 15 from the
     * top down, less each cell's light opacity on the way; block light from each block's own value.
     */
    public void generateSkylightMap() {
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                int y = 127;
                while (y >= 0 && Block.lightOpacity[this.getBlockID(x, y, z)] == 0) {
                    --y;
                }
                this.heightMap[z << 4 | x] = y + 1;
                int light = 15;
                for (y = 127; y >= 0; --y) {
                    int id = this.getBlockID(x, y, z);
                    light = Math.max(0, light - Block.lightOpacity[id]);
                    this.skyLight[index(x, y, z)] = (byte) light;
                    this.blockLight[index(x, y, z)] = (byte) Block.lightValue[id];
                }
            }
        }
    }
}
