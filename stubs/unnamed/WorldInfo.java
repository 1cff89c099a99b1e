package unnamed;

/** Stands in for the host game's saved world data: dimension, time, weather and the Herobrine flags. */
public class WorldInfo {
    /**
     * No setter exists, so dimension stays 0 and raining false here.
     */
    private int dimension;
    private long worldTime;
    private boolean raining;
    private boolean herobrineSummoned;
    private boolean herobrineBanished;

    public int getDimension() { return this.dimension; }
    public long getWorldTime() { return this.worldTime; }
    public void setWorldTime(long worldTime) { this.worldTime = worldTime; }
    public boolean isRaining() { return this.raining; }

    public boolean isHerobrineSummoned() { return this.herobrineSummoned; }
    public void setHerobrineSummoned(boolean b) { this.herobrineSummoned = b; }
    public boolean isHerobrineBanished() { return this.herobrineBanished; }
    /** The encounter state below is kept by the host's Herobrine logic, which nothing here reads. */
    public void setHerobrineActive(boolean b) { }
    public void setHerobrineWatching(boolean b) { }
    public void setHerobrineNextEncounterTime(long t) { }
    public void setHerobrineTimer(int t) { }
    public void setHerobrineCooldown(int t) { }
}
