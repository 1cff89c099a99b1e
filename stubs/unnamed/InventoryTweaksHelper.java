package unnamed;

import org.lwjgl.input.Keyboard;

/** Stands in for the inventory helper the host ships: modifier keys from the real keyboard (a test may set them), and the slot-fit check. */
public class InventoryTweaksHelper
{
    /** When set, replaces the keyboard's ctrl or shift state. */
    public static Boolean ctrlDown;
    public static Boolean shiftDown;

    public static boolean isCtrlDown()
    {
        return ctrlDown != null ? ctrlDown : keyDown(Keyboard.KEY_LCONTROL, Keyboard.KEY_RCONTROL);
    }

    public static boolean isShiftDown()
    {
        return shiftDown != null ? shiftDown : keyDown(Keyboard.KEY_LSHIFT, Keyboard.KEY_RSHIFT);
    }

    private static boolean keyDown(int left, int right)
    {
        return Keyboard.isCreated() && (Keyboard.isKeyDown(left) || Keyboard.isKeyDown(right));
    }

    /** How many of the stack the slot can still take, or -1 if it takes none. */
    public static int canItemFitInSlot(ItemStack stack, Slot slot)
    {
        ItemStack in = slot.getStack();

        if (!slot.isItemValid(stack))
        {
            return -1;
        }
        if (in == null)
        {
            return Math.min(stack.stackSize, slot.getSlotStackLimit());
        }
        if (in.itemID != stack.itemID || in.getItemDamage() != stack.getItemDamage())
        {
            return -1;
        }
        int room = Math.min(slot.getSlotStackLimit(), in.getMaxStackSize()) - in.stackSize;
        return room > 0 ? Math.min(room, stack.stackSize) : -1;
    }
}
