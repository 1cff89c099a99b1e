package unnamed;

/**
 * Sound type for glass blocks.
 */
final class GlassSoundType extends SoundType {
    GlassSoundType(String soundName, float volume, float pitch) {
        super(soundName, volume, pitch);
    }

    /**
     * Gets the mining/breaking sound
     */
    @Override
    public String getBreakSound() {
        // The step sound stays the base one, built from soundName, while the break sound is the
        // same for every instance.
        return "random.glass";
    }
}
