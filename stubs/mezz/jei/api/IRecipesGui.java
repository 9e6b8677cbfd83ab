// Stand-in for JEI 4.x API (1.12): the recipes screen.
package mezz.jei.api;

import java.util.List;

import mezz.jei.api.recipe.IFocus;

public interface IRecipesGui {
    <V> void show(IFocus<V> focus);

    void showCategories(List<String> recipeCategoryUids);

    Object getIngredientUnderMouse();
}
