package unnamed;

/** Stands in for the host game's nether fire generator; the plain stand-in places nothing (generate returns false). */
public class FireGen extends WorldGenerator {
    public FireGen() {
    }
}
