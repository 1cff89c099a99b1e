package unnamed;

/** Stands in for the host game's wool: damage is the colour, placed as metadata. */
public class ItemCloth extends ItemBlock {
    public ItemCloth(int id) {
        super(id);
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage) { return damage; }
}
