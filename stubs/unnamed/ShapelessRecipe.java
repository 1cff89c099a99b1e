/*
 * Each occupied slot uses up one fitting listed stack; a slot that no stack fits, or a stack left
 * over, fails the match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the host game's shapeless recipe: the listed stacks in any cells, nothing else. */
public class ShapelessRecipe implements IRecipe {
    private final ItemStack result;
    private final List items;

    public ShapelessRecipe(ItemStack result, List items) {
        this.result = result;
        this.items = items;
    }

    public boolean matches(CraftingInventory grid) {
        List left = new ArrayList(items);
        for (int slot = 0; slot < grid.getSizeInventory(); slot++) {
            ItemStack have = grid.getStackInSlot(slot);
            if (have == null) continue;
            boolean found = false;
            for (Object o : left) {
                ItemStack want = (ItemStack) o;
                if (want.itemID == have.itemID && (want.getItemDamage() == -1 || want.getItemDamage() == have.getItemDamage())) {
                    left.remove(o);
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        return left.isEmpty();
    }

    public ItemStack getCraftingResult(CraftingInventory grid) { return result.copy(); }

    public int getRecipeSize() { return items.size(); }
}
