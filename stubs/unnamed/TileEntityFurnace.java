package unnamed;

/** Stands in for the host game's furnace tile entity: its three stacks and its burn and cook counters. */
public class TileEntityFurnace extends TileEntity implements IInventory
{
    private ItemStack[] furnaceItemStacks = new ItemStack[3];
    /** Ticks of fuel left, out of currentItemBurnTime. */
    public int furnaceBurnTime;
    public int currentItemBurnTime;
    /** Ticks cooked of the 200 an item takes. */
    public int furnaceCookTime;

    public boolean isBurning()
    {
        return furnaceBurnTime > 0;
    }

    public int getBurnTimeRemainingScaled(int scale)
    {
        return furnaceBurnTime * scale / (currentItemBurnTime == 0 ? 200 : currentItemBurnTime);
    }

    public int getCookProgressScaled(int scale)
    {
        return furnaceCookTime * scale / 200;
    }

    /** The cook step: one input item becomes its result from the project's SmeltingRegistry (slot 0 to slot 2). */
    public void smeltItem()
    {
        ItemStack result = furnaceItemStacks[0] == null ? null : SmeltingRegistry.getInstance().getSmeltingResult(furnaceItemStacks[0].itemID);
        // The output stack's size is never checked, unlike the host game, which stops once slot 2
        // would pass its limit.
        if (result == null || furnaceItemStacks[2] != null && !furnaceItemStacks[2].isItemEqual(result))
        {
            return;
        }
        if (furnaceItemStacks[2] == null)
        {
            furnaceItemStacks[2] = result.copy();
        }
        else
        {
            furnaceItemStacks[2].stackSize += result.stackSize;
        }
        if (--furnaceItemStacks[0].stackSize <= 0)
        {
            furnaceItemStacks[0] = null;
        }
    }

    public int getSizeInventory()
    {
        return furnaceItemStacks.length;
    }

    public ItemStack getStackInSlot(int i)
    {
        return furnaceItemStacks[i];
    }

    public ItemStack decrStackSize(int i, int n)
    {
        ItemStack stack = furnaceItemStacks[i];
        if (stack == null)
        {
            return null;
        }
        if (stack.stackSize <= n)
        {
            furnaceItemStacks[i] = null;
            return stack;
        }
        return stack.splitStack(n);
    }

    public void setInventorySlotContents(int i, ItemStack stack)
    {
        furnaceItemStacks[i] = stack;
    }
}
