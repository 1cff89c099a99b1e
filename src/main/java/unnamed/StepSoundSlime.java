/*
 * Sound type whose break and place sounds put "mob." before the sound name, while the dig sound is
 * always the fixed name "mob.slimeattack".
 */
package unnamed;

final class StepSoundSlime extends SoundType
{
    StepSoundSlime(String name, float volume, float pitch)
    {
        super(name, volume, pitch);
    }

    @Override
    public String getBreakSound()
    {
        return "mob." + this.soundName;
    }

    @Override
    public String getPlaceSound()
    {
        return "mob." + this.soundName;
    }

    @Override
    public String getDigSound()
    {
        return "mob.slimeattack";
    }
}
