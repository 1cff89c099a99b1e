package unnamed;

/** Stands in for the host game's nether ore generator; the plain stand-in places nothing (generate returns false). */
public class QuartzOreGen extends WorldGenerator {
    public QuartzOreGen() {
    }
}
