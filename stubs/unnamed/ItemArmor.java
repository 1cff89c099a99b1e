package unnamed;

/** Stands in for the host game's armour item: renderIndex picks the texture set, armorType the slot. */
public class ItemArmor extends Item {
    private static final int[] BASE_VALUES = {3, 8, 6, 3};
    /** 0 helmet, 1 chestplate, 2 leggings, 3 boots. */
    public final int armorType;
    public final int renderIndex;
    public final int armorValue;

    public ItemArmor(int id, int renderIndex, int armorType) {
        super(id);
        this.renderIndex = renderIndex;
        this.armorType = armorType;
        this.armorValue = BASE_VALUES[armorType];
        setMaxStackSize(1);
        setMaxDamage(BASE_VALUES[armorType] * 11 * (renderIndex + 1));
    }
}
