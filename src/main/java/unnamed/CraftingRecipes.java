/*
 * Registers shapeless crafting recipes for dyed cloth and for dyes, telling dye kinds apart by
 * item damage value. Everything happens in one call to registerRecipes against the given registry.
 */
package unnamed;

public class CraftingRecipes
{
    public void registerRecipes(RecipeRegistry registry)
    {
        // Each of the 16 damage values gets a recipe: one dye of that damage plus four undyed
        // cloth (damage 0) makes four cloth. The cloth's damage is mapped through
        // DyeColor.getDyeDamage rather than copied from the dye.
        for(int color = 0; color < 16; color++)
            registry.addShapelessRecipe(new ItemStack(Block.cloth, 4, DyeColor.getDyeDamage(color)), new ItemStack(Item.dye, 1, color),
                                new ItemStack(Item.itemsList[Block.cloth.blockID], 1, 0), 
                                new ItemStack(Item.itemsList[Block.cloth.blockID], 1, 0), 
                                new ItemStack(Item.itemsList[Block.cloth.blockID], 1, 0), 
                                new ItemStack(Item.itemsList[Block.cloth.blockID], 1, 0));

        // Dyes from plants and bones, then dye mixing
        registry.addShapelessRecipe(new ItemStack(Item.dye, 2, 11), Block.flower);
        registry.addShapelessRecipe(new ItemStack(Item.dye, 2, 1), Block.rose);
        registry.addShapelessRecipe(new ItemStack(Item.dye, 2, 6), Block.roseCyan);
        registry.addShapelessRecipe(new ItemStack(Item.dye, 2, 7), Block.flowerMoon);
        registry.addShapelessRecipe(new ItemStack(Item.dye, 3, 15), Item.bone);
        // In the mixing recipes the output count equals the number of input dyes. For example, one
        // dye of damage 1 and one of damage 15 make two of damage 9.
        registry.addShapelessRecipe(new ItemStack(Item.dye, 2, 9), new ItemStack(Item.dye, 1, 1), new ItemStack(Item.dye, 1, 15));
        registry.addShapelessRecipe(new ItemStack(Item.dye, 2, 14), new ItemStack(Item.dye, 1, 1), new ItemStack(Item.dye, 1, 11));
        registry.addShapelessRecipe(new ItemStack(Item.dye, 2, 10), new ItemStack(Item.dye, 1, 2), new ItemStack(Item.dye, 1, 15));
        registry.addShapelessRecipe(new ItemStack(Item.dye, 2, 8), new ItemStack(Item.dye, 1, 0), new ItemStack(Item.dye, 1, 15));
        // Damage 7 has three sources: the moon flower, dyes 8 and 15, or dye 0 with two of 15.
        // Since 8 itself comes from 0 and 15, the three-input recipe skips that step.
        registry.addShapelessRecipe(new ItemStack(Item.dye, 2, 7), new ItemStack(Item.dye, 1, 8), new ItemStack(Item.dye, 1, 15));
        registry.addShapelessRecipe(new ItemStack(Item.dye, 3, 7), new ItemStack(Item.dye, 1, 0), new ItemStack(Item.dye, 1, 15), new ItemStack(Item.dye, 1, 15));
        registry.addShapelessRecipe(new ItemStack(Item.dye, 2, 12), new ItemStack(Item.dye, 1, 4), new ItemStack(Item.dye, 1, 15));
        registry.addShapelessRecipe(new ItemStack(Item.dye, 2, 6), new ItemStack(Item.dye, 1, 4), new ItemStack(Item.dye, 1, 2));
        registry.addShapelessRecipe(new ItemStack(Item.dye, 2, 5), new ItemStack(Item.dye, 1, 4), new ItemStack(Item.dye, 1, 1));
        // Damage 13 can be made in stages or at once. Dyes 4 and 1 make 5, and 5 with 9 makes two
        // of 13. The next line takes 4, 1 and 9 directly for three, and the last line expands 9
        // into 1 and 15 for four.
        registry.addShapelessRecipe(new ItemStack(Item.dye, 2, 13), new ItemStack(Item.dye, 1, 5), new ItemStack(Item.dye, 1, 9));
        registry.addShapelessRecipe(new ItemStack(Item.dye, 3, 13), new ItemStack(Item.dye, 1, 4), new ItemStack(Item.dye, 1, 1), new ItemStack(Item.dye, 1, 9));
        registry.addShapelessRecipe(new ItemStack(Item.dye, 4, 13), new ItemStack(Item.dye, 1, 4), new ItemStack(Item.dye, 1, 1), new ItemStack(Item.dye, 1, 1), new ItemStack(Item.dye, 1, 15));
    }
}
