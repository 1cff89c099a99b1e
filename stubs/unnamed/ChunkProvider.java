package unnamed;

/** Stands in for the host game's chunk source, which the project's two providers implement. */
public interface ChunkProvider {
    boolean chunkExists(int chunkX, int chunkZ);

    Chunk provideChunk(int chunkX, int chunkZ);

    Chunk loadChunk(int chunkX, int chunkZ);

    void populate(ChunkProvider provider, int chunkX, int chunkZ);

    boolean saveChunks(boolean saveAll, IProgressUpdate progress);

    boolean canSave();

    boolean canDrop();

    String getName();
}
