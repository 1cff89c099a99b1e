package unnamed;

/** Stands in for the host game's crafting grid: width x height stacks, row by row. */
public class CraftingInventory implements IInventory {
    private final ItemStack[] stacks;
    private final int width;
    /** The window told of every change (it looks up the recipe result), or null. */
    private final Container container;

    public CraftingInventory(Container container, int width, int height) {
        this.container = container;
        this.width = width;
        this.stacks = new ItemStack[width * height];
    }

    public CraftingInventory(int width, int height) {
        this(null, width, height);
    }

    private void changed() {
        if (container != null) container.onCraftMatrixChanged(this);
    }

    public int getWidth() { return width; }

    public int getHeight() { return stacks.length / width; }

    /** The stack at column x, row y, or null outside the grid. */
    public ItemStack getStackInRowAndColumn(int x, int y) {
        if (x < 0 || x >= width || y < 0 || y >= getHeight()) return null;
        return stacks[x + y * width];
    }

    public int getSizeInventory() { return stacks.length; }

    public ItemStack getStackInSlot(int slot) { return slot >= 0 && slot < stacks.length ? stacks[slot] : null; }

    public ItemStack decrStackSize(int slot, int count) {
        ItemStack stack = stacks[slot];
        if (stack == null) return null;
        ItemStack taken;
        if (stack.stackSize <= count) {
            stacks[slot] = null;
            taken = stack;
        } else {
            taken = stack.splitStack(count);
        }
        changed();
        return taken;
    }

    public void setInventorySlotContents(int slot, ItemStack stack) {
        stacks[slot] = stack;
        changed();
    }
}
