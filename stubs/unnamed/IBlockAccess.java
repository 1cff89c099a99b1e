package unnamed;

/** Stands in for the host game's read-only block view (World and ChunkCache implement it). */
public interface IBlockAccess {
    int getBlockId(int x, int y, int z);

    int getBlockMetadata(int x, int y, int z);

    Material getBlockMaterial(int x, int y, int z);

    TileEntity getBlockTileEntity(int x, int y, int z);

    float getBrightness(int x, int y, int z);

    float getBrightness(int x, int y, int z, int minLight);

    int getMixedBrightness(int x, int y, int z, int minLight);

    int getLightColor(int x, int y, int z, int minLight);

    int getLightColor(int light);

    boolean isBlockOpaqueCube(int x, int y, int z);

    boolean isBlockNormalCube(int x, int y, int z);

    WorldChunkManager getWorldChunkManager();
}
