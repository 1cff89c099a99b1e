package unnamed;

/**
 * Stands in for one of the host game's weapon item classes that a Zombie takes up as its held item
 * (Zombie.isWeaponOrTool, beside the tool class ItemTool): the hoes of the item table.
 */
public class ItemHoe extends Item {
    public ItemHoe(int id) {
        // Unlike the host game's hoe, this has no durability and tills nothing.
        super(id);
    }
}
