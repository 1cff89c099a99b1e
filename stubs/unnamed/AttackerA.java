package unnamed;

/**
 * Stands in for one of the host game's hostile mobs that Zombie's guard armour counts as an
 * attacker (Zombie.attackEntityFrom). The project names three hostile mobs, "Skeleton", "Zombie" and
 * "Spider" (DungeonFeature, WorldGenSpiderNest), beside Zombie's three (Zombie, AttackerA,
 * AttackerB), so this is probably the skeleton. Plain: a melee AttackingMob that the natural spawner
 * (SpawnerAnimals) places in the dark.
 */
public class AttackerA extends AttackingMob {
    public AttackerA(World world) {
        super(world);
    }
}
