package unnamed;

/** Stands in for the host game's dye/cloth colour mapping: dye damage d colours cloth with metadata 15 - d. */
public class DyeColor {
    public static int getDyeDamage(int dyeDamage) {
        return ~dyeDamage & 15;
    }
}
