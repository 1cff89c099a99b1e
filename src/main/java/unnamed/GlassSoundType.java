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
        // The break sound name is built from soundName, while the step sound is the same for every
        // instance.
        return "dig." + this.soundName;
    }

    /**
     * Gets the step sound
     */
    @Override
    public String getStepSound() {
        return "random.glass";
    }
}
