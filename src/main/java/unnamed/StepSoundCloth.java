/*
 * Sound type that builds its dig sound name by putting "step." before the sound name.
 */
package unnamed;

final class StepSoundCloth extends SoundType
{
    StepSoundCloth(String name, float volume, float pitch)
    {
        super(name, volume, pitch);
    }

    @Override
    public String getDigSound()
    {
        return "step." + this.soundName;
    }
}
