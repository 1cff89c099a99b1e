package unnamed;

/**
 * Stands in for the host game's climate and biome source: temperature and humidity from two
 * octave noises over the world seed (0 to 1 each), biomes looked up from them. Arrays are
 * x-major (index x*depth+z), as the chunk providers read them.
 */
public class WorldChunkManager {
    public double[] temperature;
    public double[] humidity;
    /**
     * Only two noises here; the host game also blends a third noise into both values.
     */
    private final NoiseGeneratorOctaves temperatureNoise;
    private final NoiseGeneratorOctaves humidityNoise;

    public WorldChunkManager(World world) {
        this.temperatureNoise = new NoiseGeneratorOctaves(new java.util.Random(world.getSeed() * 9871L), 4);
        this.humidityNoise = new NoiseGeneratorOctaves(new java.util.Random(world.getSeed() * 39811L), 4);
    }

    private static double clamp(double d) {
        return d < 0.0D ? 0.0D : d > 1.0D ? 1.0D : d;
    }

    public double[] getTemperatures(double[] out, int x, int z, int width, int depth) {
        out = this.temperatureNoise.generateNoiseOctaves2d(out, x, z, width, depth, 0.02D, 0.02D, 0.5D);
        for (int i = 0; i < width * depth; ++i) {
            out[i] = clamp(0.7D + out[i] * 0.08D);
        }
        return out;
    }

    public double[] getHumidities(double[] out, int x, int z, int width, int depth) {
        out = this.humidityNoise.generateNoiseOctaves2d(out, x, z, width, depth, 0.04D, 0.04D, 0.5D);
        for (int i = 0; i < width * depth; ++i) {
            out[i] = clamp(0.5D + out[i] * 0.1D);
        }
        return out;
    }

    /** Fills temperature and humidity for the area and gives its biomes. */
    public BiomeGenBase[] getBiomesForGeneration(BiomeGenBase[] out, int x, int z, int width, int depth) {
        if (out == null || out.length < width * depth) {
            out = new BiomeGenBase[width * depth];
        }
        this.temperature = this.getTemperatures(this.temperature, x, z, width, depth);
        this.humidity = this.getHumidities(this.humidity, x, z, width, depth);
        for (int i = 0; i < width * depth; ++i) {
            out[i] = BiomeGenBase.getBiomeFromLookup(this.temperature[i], this.humidity[i]);
        }
        return out;
    }

    public BiomeGenBase[] loadBlockGeneratorData(int x, int z, int width, int depth) {
        return this.getBiomesForGeneration(null, x, z, width, depth);
    }

    public BiomeGenBase getBiomeGenAt(int x, int z) {
        return BiomeGenBase.getBiomeFromLookup(this.getTemperatures(null, x, z, 1, 1)[0], this.getHumidities(null, x, z, 1, 1)[0]);
    }
}
