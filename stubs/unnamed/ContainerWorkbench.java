package unnamed;

/**
 * Stands in for the host game's crafting-table window: slot 0 is the output (the project's
 * CraftingResultSlot), slots 1-9 the 3x3 grid. Every grid change looks the result up in the
 * project's RecipeRegistry.
 */
public class ContainerWorkbench extends Container {
    public final CraftingInventory craftMatrix = new CraftingInventory(this, 3, 3);
    public final CraftingInventory craftResult = new CraftingInventory(1, 1);

    public ContainerWorkbench(EntityPlayer player) {
        addSlot(new CraftingResultSlot(player, craftMatrix, craftResult, 0, 124, 35));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                addSlot(new Slot(craftMatrix, col + row * 3, 30 + col * 18, 17 + row * 18));
            }
        }
    }

    public void onCraftMatrixChanged(IInventory inventory) {
        craftResult.setInventorySlotContents(0, RecipeRegistry.getInstance().findMatchingRecipe(craftMatrix));
    }
}
