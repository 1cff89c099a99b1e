package unnamed;

/**
 * Packing recipe: a block and metadata produced from an ordered array of input stacks.
 */
public class PistonPackingRecipe {
    private final Block output;
    private final int outputMetadata;
    private final ItemStack[] input;

    public PistonPackingRecipe(Block output, int metadata, ItemStack[] input)
    {
        this.output = output;
        this.outputMetadata = metadata;
        this.input = input;
    }

    /**
     * Checks if this recipe equals the other recipe.
     * @param other The recipe to compare this recipe to.
     * @return True if the output block and metadata are equal and the other recipe's inputs match this one's.
     */
    public boolean matchesRecipe(PistonPackingRecipe other)
    {
        if (this.output.blockID != other.output.blockID || this.outputMetadata != other.outputMetadata) return false;

        // Inputs are compared stack by stack, so a recipe built afresh with the same inputs matches.
        return this.matchesInputs(other.input);
    }

    /**
     * Checks whether the given stacks match this recipe's input; a recipe damage of 32767 matches any damage.
     * @param inputStacks An input to check.
     * @return True if this recipe matches the input.
     */
    public boolean matchesInputs(ItemStack[] inputStacks)
    {
        if (this.input.length != inputStacks.length) return false;
        for (int k = 0; k < this.input.length; ++k)
        {
            // Inputs are compared slot by slot in order; a permuted input array does not match.
            if (this.input[k].getItem().itemID != inputStacks[k].getItem().itemID) return false;
            // Short.MAX_VALUE (32767) on the recipe side is a wildcard damage; a wildcard in the
            // given stacks does not match a specific recipe damage.
            if (this.input[k].getItemDamage() != inputStacks[k].getItemDamage()
                    && this.input[k].getItemDamage() != Short.MAX_VALUE) return false;
        }

        return true;
    }

    public Block getOutput()
    {
        return this.output;
    }

    public int getOutputMetadata()
    {
        return this.outputMetadata;
    }

    public ItemStack[] getInput()
    {
        return this.input;
    }
}
