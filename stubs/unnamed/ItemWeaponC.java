package unnamed;

/**
 * Stands in for one of the host game's weapon item classes that a Zombie takes up as its held item
 * (Zombie.isWeaponOrTool, beside the tool class ItemTool).
 */
public class ItemWeaponC extends Item {
    public ItemWeaponC(int id) {
        super(id);
    }
}
