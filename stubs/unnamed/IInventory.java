package unnamed;

/** Stands in for the host game's inventory interface (chests, furnaces, crafting grids). */
public interface IInventory {
    int getSizeInventory();

    ItemStack getStackInSlot(int slot);

    /** Takes up to count items out of the slot; returns them, or null when the slot is empty. */
    ItemStack decrStackSize(int slot, int count);

    void setInventorySlotContents(int slot, ItemStack stack);

    default String getInvName() { return "container"; }

    default int getInventoryStackLimit() { return 64; }

    default boolean canInteractWith(EntityPlayer player) { return true; }
}
