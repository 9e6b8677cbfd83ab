// Stand-in for JEI 4.x API (1.12): the runtime recipe registry.
package mezz.jei.api;

import java.util.List;

import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

public interface IRecipeRegistry {
    <V> IFocus<V> createFocus(IFocus.Mode mode, V ingredient);

    <T extends IRecipeWrapper> List<T> getRecipeWrappers(IRecipeCategory<T> recipeCategory);

    void addRecipe(IRecipeWrapper recipe, String recipeCategoryUid);

    void removeRecipe(IRecipeWrapper recipe, String recipeCategoryUid);
}
