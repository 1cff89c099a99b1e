package unnamed;

/**
 * Stands in for the host game's player inventory: 36 main slots (0-8 the hotbar), the current
 * hotbar slot, 4 armour slots (0 boots ... 3 helmet) and the stack carried by the mouse in a GUI.
 */
public class InventoryPlayer implements IInventory {
    public ItemStack[] mainInventory = new ItemStack[36];
    /** The armour slots: 0 boots, 1 leggings, 2 chestplate, 3 helmet. */
    public ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;
    public EntityPlayer player;
    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player) {
        this.player = player;
    }

    public ItemStack getCurrentItem() {
        return this.currentItem >= 0 && this.currentItem < 9 ? this.mainInventory[this.currentItem] : null;
    }

    /** The stack carried by the mouse in a GUI. */
    public ItemStack getItemStack() {
        return this.itemStack;
    }

    public void setItemStack(ItemStack stack) {
        this.itemStack = stack;
    }

    /** Merges into stacks of the same item, then fills empty slots; false if some is left over. */
    public boolean addItemStackToInventory(ItemStack stack) {
        if (stack == null || stack.stackSize <= 0) {
            return true;
        }
        for (int i = 0; i < this.mainInventory.length && stack.stackSize > 0; ++i) {
            ItemStack s = this.mainInventory[i];
            if (s != null && s.itemID == stack.itemID && s.getItemDamage() == stack.getItemDamage()) {
                int n = Math.min(stack.stackSize, Math.max(0, stack.getMaxStackSize() - s.stackSize));
                s.stackSize += n;
                stack.stackSize -= n;
            }
        }
        for (int i = 0; i < this.mainInventory.length && stack.stackSize > 0; ++i) {
            if (this.mainInventory[i] == null) {
                // The whole rest goes into one empty slot, even past getMaxStackSize(). The host
                // game fills an empty slot only up to that size.
                this.mainInventory[i] = stack.copy();
                stack.stackSize = 0;
            }
        }
        return stack.stackSize <= 0;
    }

    /** Slots 0-35 are the main inventory, 36-39 the armour. */
    public int getSizeInventory() {
        return this.mainInventory.length + 4;
    }

    public ItemStack getStackInSlot(int slot) {
        return slot >= this.mainInventory.length ? this.armorInventory[slot - this.mainInventory.length] : this.mainInventory[slot];
    }

    public ItemStack decrStackSize(int slot, int count) {
        ItemStack s = this.getStackInSlot(slot);
        if (s == null) {
            return null;
        }
        if (s.stackSize <= count) {
            this.setInventorySlotContents(slot, null);
            return s;
        }
        return s.splitStack(count);
    }

    public void setInventorySlotContents(int slot, ItemStack stack) {
        if (slot >= this.mainInventory.length) {
            this.armorInventory[slot - this.mainInventory.length] = stack;
        } else {
            this.mainInventory[slot] = stack;
        }
    }

    public String getInvName() {
        return "Inventory";
    }
}
