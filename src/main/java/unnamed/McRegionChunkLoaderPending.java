package unnamed;

/**
 * Immutable holder tying a chunk's coordinates to its NBT data and world info until it is written.
 */
public class McRegionChunkLoaderPending
{
	/** The coordinates of the chunk. */
	public final ChunkCoords chunkCoords;

	/** The chunk's NBT data. */
	public final NBTTagCompound chunkNBT;
	public final WorldInfo worldInfo;

	public McRegionChunkLoaderPending(ChunkCoords coords, NBTTagCompound nbt, WorldInfo info) 
	{
		this.chunkCoords = coords;
		this.chunkNBT = nbt;
		this.worldInfo = info;
	}
}
