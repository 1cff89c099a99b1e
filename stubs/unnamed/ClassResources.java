package unnamed;

/** Stands in for the host game's class whose class loader finds the game's resources (getResource). */
public class ClassResources {
}
