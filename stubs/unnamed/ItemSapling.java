package unnamed;

/** Stands in for the host game's sapling: damage is the tree type. */
public class ItemSapling extends ItemBlock {
    public ItemSapling(int id) {
        super(id);
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage) { return damage; }
}
