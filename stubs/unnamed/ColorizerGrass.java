package unnamed;

/** Stands in for the host game's grass colouriser: a tint from temperature and humidity. */
public class ColorizerGrass {
    /** Plain: blends a dry brown-green to a wet green by humidity × temperature. */
    public static int getGrassColor(double temperature, double humidity) {
        // The game samples a colour-map image here instead.
        double t = Math.max(0.0D, Math.min(1.0D, temperature));
        double h = Math.max(0.0D, Math.min(1.0D, humidity)) * t;
        int r = (int) (0xBF + (0x47 - 0xBF) * h);
        int g = (int) (0xB7 + (0xCD - 0xB7) * h);
        int b = (int) (0x55 + (0x33 - 0x55) * h);
        return r << 16 | g << 8 | b;
    }
}
