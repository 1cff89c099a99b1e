package unnamed;

/** Stands in for the host game's pressure plate trigger kind. */
public enum PressurePlateSensitivity {
    MOBS, PLAYERS
}
