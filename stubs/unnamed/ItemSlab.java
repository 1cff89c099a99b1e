package unnamed;

/** Stands in for the host game's slab: damage is the slab type. */
public class ItemSlab extends ItemBlock {
    public ItemSlab(int id) {
        super(id);
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage) { return damage; }
}
