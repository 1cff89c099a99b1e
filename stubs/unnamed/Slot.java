package unnamed;

/** Stands in for the host game's container slot: one cell of an inventory, drawn at a place on the screen. */
public class Slot
{
    public final IInventory inventory;
    private final int slotIndex;
    public int slotNumber;
    public int xDisplayPosition;
    public int yDisplayPosition;

    public Slot(IInventory inventory, int index, int x, int y)
    {
        this.inventory = inventory;
        this.slotIndex = index;
        this.xDisplayPosition = x;
        this.yDisplayPosition = y;
    }

    public ItemStack getStack()
    {
        return inventory.getStackInSlot(slotIndex);
    }

    public boolean getHasStack()
    {
        return getStack() != null;
    }

    public void putStack(ItemStack stack)
    {
        inventory.setInventorySlotContents(slotIndex, stack);
    }

    public ItemStack decrStackSize(int amount)
    {
        return inventory.decrStackSize(slotIndex, amount);
    }

    public boolean isItemValid(ItemStack stack)
    {
        return true;
    }

    public int getSlotStackLimit()
    {
        return 64;
    }

    /**
     * Does nothing here, where the host game's marks the inventory changed.
     */
    public void onPickupFromSlot(ItemStack stack) {}

    /** Icon drawn in the empty slot, or -1 for none. */
    public int getBackgroundIconIndex()
    {
        return -1;
    }
}
