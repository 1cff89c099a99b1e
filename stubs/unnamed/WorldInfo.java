package unnamed;

/** Stands in for the host game's saved world data: dimension, time, weather and the Herobrine flags. */
public class WorldInfo {
    private int dimension;
    private long worldTime;
    private boolean raining;
    private boolean herobrineSummoned;
    private boolean herobrineBanished;
    private boolean herobrineActive;
    private boolean herobrineWatching;
    private long herobrineNextEncounterTime;
    private int herobrineTimer;
    private int herobrineCooldown;

    public int getDimension() { return this.dimension; }
    public void setDimension(int dimension) { this.dimension = dimension; }
    public long getWorldTime() { return this.worldTime; }
    public void setWorldTime(long worldTime) { this.worldTime = worldTime; }
    public boolean isRaining() { return this.raining; }
    public void setRaining(boolean raining) { this.raining = raining; }

    public boolean isHerobrineSummoned() { return this.herobrineSummoned; }
    public void setHerobrineSummoned(boolean b) { this.herobrineSummoned = b; }
    public boolean isHerobrineBanished() { return this.herobrineBanished; }
    public void setHerobrineBanished(boolean b) { this.herobrineBanished = b; }
    public boolean isHerobrineActive() { return this.herobrineActive; }
    public void setHerobrineActive(boolean b) { this.herobrineActive = b; }
    public boolean isHerobrineWatching() { return this.herobrineWatching; }
    public void setHerobrineWatching(boolean b) { this.herobrineWatching = b; }
    public long getHerobrineNextEncounterTime() { return this.herobrineNextEncounterTime; }
    public void setHerobrineNextEncounterTime(long t) { this.herobrineNextEncounterTime = t; }
    public int getHerobrineTimer() { return this.herobrineTimer; }
    public void setHerobrineTimer(int t) { this.herobrineTimer = t; }
    public int getHerobrineCooldown() { return this.herobrineCooldown; }
    public void setHerobrineCooldown(int t) { this.herobrineCooldown = t; }
}
