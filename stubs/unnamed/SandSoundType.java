package unnamed;

/** Stands in for the host game's sand step sound. */
public class SandSoundType extends SoundType {
    public SandSoundType(String soundName, float volume, float pitch) {
        super(soundName, volume, pitch);
    }

    @Override
    public String getBreakSound() { return "step.gravel"; }
}
