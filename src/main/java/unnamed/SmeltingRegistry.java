/*
 * Holds one shared table from an input block or item id to the stack it smelts into, filled once
 * when the eagerly created singleton is built. Block and item ids share the same Integer keys, and
 * getSmeltingResult returns null for an id with no entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SmeltingRegistry
{
    private static final SmeltingRegistry INSTANCE = new SmeltingRegistry();
    private Map recipes = new HashMap();

    public static final SmeltingRegistry getInstance()
    {
        return INSTANCE;
    }

    private SmeltingRegistry()
    {
        this.addRecipe(Block.oreIron.blockID,
                new ItemStack(Item.ironIngot));
        this.addRecipe(Block.oreGold.blockID,
                new ItemStack(Item.goldIngot));
        this.addRecipe(Block.sand.blockID, new ItemStack(Block.glass));
        this.addRecipe(Block.clay.blockID, new ItemStack(Block.teracotta));
        this.addRecipe(Item.porkchopRaw.itemID,
                new ItemStack(Item.porkchopCooked));
        this.addRecipe(Item.fishRaw.itemID,
                new ItemStack(Item.fishCooked));
        this.addRecipe(Block.stoneBrick.blockID, new ItemStack(Block.stone));
        this.addRecipe(Block.grout.blockID, new ItemStack(Block.searedStone));
        this.addRecipe(Item.rawFoodC.itemID,
                new ItemStack(Item.cookedFoodC));
        this.addRecipe(Block.log.blockID, new ItemStack(Item.coal, 1, 2));
        this.addRecipe(Block.sponge.blockID, new ItemStack(Block.spongeWet));
    }

    public void addRecipe(int inputId, ItemStack output)
    {
        // A second recipe for the same id replaces the first, as HashMap.put does.
        this.recipes.put(Integer.valueOf(inputId), output);
    }

    public ItemStack getSmeltingResult(int inputId)
    {
        return (ItemStack) this.recipes.get(Integer.valueOf(inputId));
    }

    public Map getRecipes()
    {
        // Returns the live map, so changes made through it reach every later lookup.
        return this.recipes;
    }
}
