package unnamed;

import java.util.Comparator;

/** Stands in for the host game's recipe sort: shaped before shapeless, then larger recipes first. */
public class RecipeComparator implements Comparator {
    public RecipeComparator(RecipeRegistry registry) {
    }

    public int compare(Object o1, Object o2) {
        IRecipe a = (IRecipe) o1;
        IRecipe b = (IRecipe) o2;
        boolean shapelessA = a instanceof ShapelessRecipe;
        boolean shapelessB = b instanceof ShapelessRecipe;
        if (shapelessA != shapelessB) return shapelessA ? 1 : -1;
        return Integer.compare(b.getRecipeSize(), a.getRecipeSize());
    }
}
