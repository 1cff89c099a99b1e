package unnamed;

/** Stands in for the host game's chunk coordinate pair (only held by McRegionChunkLoaderPending). */
public class ChunkCoords {
}
