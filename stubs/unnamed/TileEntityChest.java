package unnamed;

/** Stands in for the host game's chest tile entity. */
public class TileEntityChest extends TileEntity {
    private final ItemStack[] contents = new ItemStack[27];

    public int getSizeInventory() {
        return contents.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return contents[slot];
    }

    public void setInventorySlotContents(int slot, ItemStack stack) {
        contents[slot] = stack;
    }
}
