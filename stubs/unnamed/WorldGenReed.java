package unnamed;

/** Stands in for the host game's reed generator; the plain stand-in places nothing (generate returns false). */
public class WorldGenReed extends WorldGenerator {
    public WorldGenReed() {
    }
}
