package unnamed;

/** Stands in for the host game's marker interface of mobs that attack (AttackingMob implements it). */
public interface AttackCapable {
}
