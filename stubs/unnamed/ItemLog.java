package unnamed;

/** Stands in for the host game's log: damage is the wood type. */
public class ItemLog extends ItemBlock {
    public ItemLog(int id) {
        super(id);
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage) { return damage; }
}
