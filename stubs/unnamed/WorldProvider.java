package unnamed;

/**
 * Stands in for the host game's dimension provider: the hell flag, the sky flag, the light tables
 * and the dimension's chunk generator.
 */
public class WorldProvider {
    public boolean isHellWorld;
    public boolean hasNoSky;
    /** 0 survival, 1 creative: the game type a new player is made with. */
    public int gameType;
    /** Brightness for light levels 0 to 15. */
    public float[] lightBrightnessTable = new float[16];

    public WorldProvider() {
        for (int i = 0; i <= 15; ++i) {
            float dark = 1.0F - (float) i / 15.0F;
            this.lightBrightnessTable[i] = (1.0F - dark) / (dark * 3.0F + 1.0F) * 0.95F + 0.05F;
        }
    }

    /** The chunk generator that a world of this dimension takes: the nether's in the hell world, else the overworld's. */
    public ChunkProvider getChunkProvider(World world) {
        return this.isHellWorld ? new NetherChunkProvider(world, world.getSeed()) : new ChunkProviderOverworld(world, world.getSeed());
    }

    /** Which of ColorizerLight's tables to use: 0 (day) to 14 as the sky darkens, 16 in the hell world. */
    public int getWorldLightColorizerIndex(int skylightSubtracted) {
        return this.isHellWorld ? 16 : Math.max(0, Math.min(14, skylightSubtracted));
    }
}
