package unnamed;

/** Stands in for the host game's crafting recipe: a(grid) tells whether it matches, b(grid) gives the result. */
public interface IRecipe {
    boolean a(CraftingInventory grid);

    ItemStack b(CraftingInventory grid);

    /** Number of grid cells the recipe uses (the sort order of the recipe list). */
    int getRecipeSize();
}
