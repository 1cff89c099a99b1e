package unnamed;

/** Stands in for the host game's leaves: damage is the leaf type. */
public class ItemLeaves extends ItemBlock {
    public ItemLeaves(int id) {
        super(id);
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage) { return damage; }
}
