/*
 * matches slides the pattern over every offset where it fits, trying the mirrored reading first;
 * matchesAt fails if any cell outside the pattern holds a stack.
 */
package unnamed;

/**
 * Stands in for the host game's shaped recipe: a width x height pattern that may sit anywhere in the
 * grid, also mirrored left to right. A pattern damage of -1 matches any damage.
 */
public class ShapedRecipe implements IRecipe {
    private final int width;
    private final int height;
    private final ItemStack[] items;
    private final ItemStack result;

    public ShapedRecipe(int width, int height, ItemStack[] items, ItemStack result) {
        this.width = width;
        this.height = height;
        this.items = items;
        this.result = result;
    }

    public boolean matches(CraftingInventory grid) {
        for (int ox = 0; ox <= grid.getWidth() - width; ox++) {
            for (int oy = 0; oy <= grid.getHeight() - height; oy++) {
                if (matchesAt(grid, ox, oy, true) || matchesAt(grid, ox, oy, false)) return true;
            }
        }
        return false;
    }

    private boolean matchesAt(CraftingInventory grid, int ox, int oy, boolean mirrored) {
        for (int x = 0; x < grid.getWidth(); x++) {
            for (int y = 0; y < grid.getHeight(); y++) {
                int px = x - ox;
                int py = y - oy;
                ItemStack want = null;
                if (px >= 0 && py >= 0 && px < width && py < height) {
                    want = items[(mirrored ? width - px - 1 : px) + py * width];
                }
                ItemStack have = grid.getStackInRowAndColumn(x, y);
                if (want == null && have == null) continue;
                if (want == null || have == null) return false;
                if (want.itemID != have.itemID) return false;
                if (want.getItemDamage() != -1 && want.getItemDamage() != have.getItemDamage()) return false;
            }
        }
        return true;
    }

    public ItemStack getCraftingResult(CraftingInventory grid) { return result.copy(); }

    public int getRecipeSize() { return width * height; }
}
