/*
 * Looks up a water colour in a 256x256 table, with rows indexed by inverted humidity times
 * temperature and columns by inverted temperature.
 */
package unnamed;

public class WaterColor
{
    private static int[] colorMap = new int[65536];

    public static void setColorMap(int[] map)
    {
        colorMap = map;
    }

    public static int getWaterColor(double temp, double humidity)
    {
        humidity *= temp;

        int tempIndex = (int) ((1.0D - temp) * 255.0D);
        int humidityIndex = (int) ((1.0D - humidity) * 255.0D);

        return colorMap[humidityIndex << 8 | tempIndex];
    }
}
