/*
 * A fixed set of stat objects, each named by the same string as its field.
 */
package unnamed;

/** Stands in for the host game's stat and achievement list. */
public class Stats {
    public static final StatBase craftWorkbench = new StatBase("craftWorkbench");
    public static final StatBase craftPickaxe = new StatBase("craftPickaxe");
    public static final StatBase craftFurnace = new StatBase("craftFurnace");
    public static final StatBase craftHoe = new StatBase("craftHoe");
    public static final StatBase craftBread = new StatBase("craftBread");
    public static final StatBase craftCake = new StatBase("craftCake");
    public static final StatBase craftBetterPickaxe = new StatBase("craftBetterPickaxe");
    public static final StatBase craftSword = new StatBase("craftSword");
    public static final StatBase rocketJump = new StatBase("rocketJump");
    public static final StatBase constructBeacon = new StatBase("constructBeacon");
}
