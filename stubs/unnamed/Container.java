package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the host game's container: the slots of an open window and the clicks on them. */
public class Container
{
    public List inventorySlots = new ArrayList();
    public int windowId;

    protected Slot addSlot(Slot slot)
    {
        slot.slotNumber = inventorySlots.size();
        inventorySlots.add(slot);
        return slot;
    }

    /**
     * A click on a slot, or outside the window (-999: the carried stack, or one item of it for
     * button 1, is dropped). Button 0 takes, puts, merges or swaps the whole stack; button 1 takes
     * half or puts one.
     */
    public ItemStack slotClick(int slotId, int button, boolean shift, EntityPlayer player)
    {
        // The shift flag is ignored in this stub, so a shift-click acts as a plain click, unlike
        // the host game, which moves the stack to the other part of the window.
        InventoryPlayer inv = player.inventory;
        ItemStack carried = inv.getItemStack();

        if (slotId == -999)
        {
            if (carried != null)
            {
                player.dropPlayerItem(button == 0 ? carried : carried.splitStack(1));
                if (button == 0 || carried.stackSize == 0)
                {
                    inv.setItemStack(null);
                }
            }
            return null;
        }

        Slot slot = (Slot) inventorySlots.get(slotId);
        ItemStack inSlot = slot.getStack();
        ItemStack result = inSlot == null ? null : inSlot.copy();

        if (carried == null)
        {
            if (inSlot != null)
            {
                int n = button == 0 ? inSlot.stackSize : (inSlot.stackSize + 1) / 2;
                inv.setItemStack(slot.decrStackSize(n));
                if (slot.getStack() != null && slot.getStack().stackSize == 0)
                {
                    slot.putStack(null);
                }
                slot.onPickupFromSlot(inv.getItemStack());
            }
        }
        else if (slot.isItemValid(carried))
        {
            if (inSlot == null || inSlot.itemID == carried.itemID && inSlot.getItemDamage() == carried.getItemDamage())
            {
                int had = inSlot == null ? 0 : inSlot.stackSize;
                int room = Math.min(slot.getSlotStackLimit(), carried.getMaxStackSize()) - had;
                int n = Math.min(button == 0 ? carried.stackSize : 1, room);
                if (n > 0)
                {
                    ItemStack put = carried.splitStack(n);
                    put.stackSize += had;
                    slot.putStack(put);
                    if (carried.stackSize == 0)
                    {
                        inv.setItemStack(null);
                    }
                }
            }
            else if (carried.stackSize <= slot.getSlotStackLimit())
            {
                slot.putStack(carried);
                inv.setItemStack(inSlot);
            }
        }

        return result;
    }

    /** A crafting grid of this window changed (CraftingInventory calls it). */
    public void onCraftMatrixChanged(IInventory inventory)
    {
    }

    /** The window closes: a stack still carried is dropped. */
    public void onContainerClosed(EntityPlayer player)
    {
        InventoryPlayer inv = player.inventory;

        if (inv.getItemStack() != null)
        {
            player.dropPlayerItem(inv.getItemStack());
            inv.setItemStack(null);
        }
    }
}
