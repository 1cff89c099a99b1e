package unnamed;

/** Stands in for the host game's pumpkin generator; the plain stand-in places nothing (generate returns false). */
public class WorldGenPumpkin extends WorldGenerator {
    public WorldGenPumpkin() {
    }
}
