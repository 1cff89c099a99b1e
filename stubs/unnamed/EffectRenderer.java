package unnamed;

/**
 * Stands in for the host game's particle manager: it turns the particle names given to
 * World.spawnParticle into the project's particle entities, which the world then ticks like any
 * other entity. "lava" is SmokeParticle (texture 49; it trails "smoke"), "flame" FadingFlameParticle
 * (texture 48), "portal" FadeParticle (the purple tint that flies out and back), "snowballpoof" and
 * "slime" TerrainParticle with the snowball and slime ball icons. Other names are only recorded.
 * "smoke" must stay unmapped: SmokeParticle spawns it every tick.
 */
public final class EffectRenderer {
    private EffectRenderer() {
    }

    public static DebrisParticle createParticle(String name, World w, double x, double y, double z, double vx, double vy, double vz) {
        if (name.equals("lava")) return new SmokeParticle(w, x, y, z);
        if (name.equals("flame")) return new FadingFlameParticle(w, x, y, z, vx, vy, vz);
        if (name.equals("portal")) return new FadeParticle(w, x, y, z, vx, vy, vz);
        if (name.equals("snowballpoof")) return new TerrainParticle(w, x, y, z, Item.snowball);
        if (name.equals("slime")) return new TerrainParticle(w, x, y, z, Item.slimeBall);
        return null;
    }
}
