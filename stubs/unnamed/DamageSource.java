package unnamed;

/** Stands in for the host game's damage source: the kind of harm (only the type is used). */
public class DamageSource {
    public static final DamageSource onFire = new DamageSource("onFire");
    public final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }
}
