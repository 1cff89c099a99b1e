package unnamed;

import java.util.Random;

/**
 * Stands in for the host game's biomes: surface blocks, the snow flag and the tree choice. The
 * seasonal forest and the rainforest are the project's biome classes.
 */
public class BiomeGenBase {
    public static final BiomeGenBase rainforest = new JungleTreeSelector().setBiomeName("Rainforest");
    public static final BiomeGenBase seasonalForest = new BiomeGenSeasonalForest().setBiomeName("Seasonal Forest");
    public static final BiomeGenBase forest = new BiomeGenBase().setBiomeName("Forest");
    public static final BiomeGenBase shrubland = new BiomeGenBase().setBiomeName("Shrubland");
    public static final BiomeGenBase taiga = new BiomeGenBase().setBiomeName("Taiga").setEnableSnow();
    public static final BiomeGenBase desert = new BiomeGenBase().setBiomeName("Desert").setSurface(Block.sand.blockID, Block.sand.blockID);
    public static final BiomeGenBase plains = new BiomeGenBase().setBiomeName("Plains");
    public static final BiomeGenBase tundra = new BiomeGenBase().setBiomeName("Tundra").setEnableSnow();

    public String biomeName;
    public byte topBlock = (byte) Block.grass.blockID;
    public byte fillerBlock = (byte) Block.dirt.blockID;
    private boolean enableSnow;

    public BiomeGenBase() {
    }

    protected BiomeGenBase setBiomeName(String name) {
        this.biomeName = name;
        return this;
    }

    protected BiomeGenBase setSurface(int top, int filler) {
        this.topBlock = (byte) top;
        this.fillerBlock = (byte) filler;
        return this;
    }

    protected BiomeGenBase setEnableSnow() {
        this.enableSnow = true;
        return this;
    }

    public boolean isSnowy() {
        return this.enableSnow;
    }

    /** The host's own trees: a big tree one time in ten, else a plain tree. */
    public WorldGenerator getRandomTreeGenerator(Random random) {
        return random.nextInt(10) == 0 ? new BigTreeGenerator() : new TreeGenerator();
    }

    /** The biome for a temperature and humidity, both 0 to 1. */
    public static BiomeGenBase getBiomeFromLookup(double temperature, double humidity) {
        humidity *= temperature;
        if (temperature < 0.1D) {
            return tundra;
        } else if (humidity < 0.2D) {
            // Plains here where the game gives savanna.
            return temperature < 0.5D ? tundra : temperature < 0.95D ? plains : desert;
        } else if (temperature < 0.5D) {
            // The game picks swampland before this when humidity tops 0.5 below temperature 0.7;
            // the stub has none.
            return taiga;
        } else if (temperature < 0.97D) {
            return humidity < 0.35D ? shrubland : forest;
        } else {
            return humidity < 0.45D ? plains : humidity < 0.9D ? seasonalForest : rainforest;
        }
    }
}
