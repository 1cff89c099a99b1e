package unnamed;

/** Stands in for the host game's crafting recipe: matches(grid) tells whether it matches, getCraftingResult(grid) gives the result. */
public interface IRecipe {
    boolean matches(CraftingInventory grid);

    ItemStack getCraftingResult(CraftingInventory grid);

    /** Number of grid cells the recipe uses (the sort order of the recipe list). */
    int getRecipeSize();
}
