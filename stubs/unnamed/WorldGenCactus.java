package unnamed;

/** Stands in for the host game's cactus generator; the plain stand-in places nothing (generate returns false). */
public class WorldGenCactus extends WorldGenerator {
    public WorldGenCactus() {
    }
}
