package unnamed;

/** Stands in for one of the host game's plain recipe groups; the project's recipes are what count here. */
public class FoodRecipes {
    /**
     * Registers nothing, unlike the host game's group, which adds its food recipes.
     */
    public void registerRecipes(RecipeRegistry registry) {
    }
}
