/*
 * Sound keys prefix the name with dig. or step.; the place sound reuses getBreakSound.
 */
package unnamed;

/** Stands in for the host game's step sound type (sound name, volume, pitch). */
public class SoundType {
    public final String soundName;
    public final float volume;
    public final float pitch;

    public SoundType(String soundName, float volume, float pitch) {
        this.soundName = soundName;
        this.volume = volume;
        this.pitch = pitch;
    }

    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public String getBreakSound() { return "dig." + soundName; }
    public String getStepSound() { return "step." + soundName; }
    public String getPlaceSound() { return getBreakSound(); }
    public String getDigSound() { return "dig." + soundName; }
}
