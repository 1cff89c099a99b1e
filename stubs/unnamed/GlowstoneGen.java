package unnamed;

/** Stands in for the host game's glowstone cluster generator; the plain stand-in places nothing (generate returns false). */
public class GlowstoneGen extends WorldGenerator {
    public GlowstoneGen() {
    }
}
