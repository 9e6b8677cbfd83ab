// Stand-in for JEI 4.x (1.12) internal: the recipes screen: which categories it shows, for which focus, and the selected one (draws nothing).
package mezz.jei.gui.recipes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import mezz.jei.api.IRecipesGui;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.recipes.RecipeRegistry;

public class RecipesGui extends GuiScreen implements IRecipesGui {
    private final RecipeRegistry recipeRegistry;
    private final List<IRecipeCategory<?>> shownCategories = new ArrayList<>();
    private IFocus<?> focus;
    private int selectedIndex;
    private Object ingredientUnderMouse;

    public RecipesGui(RecipeRegistry recipeRegistry) {
        this.recipeRegistry = recipeRegistry;
    }

    @Override
    public <V> void show(IFocus<V> focus) {
        List<IRecipeCategory<?>> categories = recipeRegistry.getRecipeCategories(focus);
        if (categories.isEmpty()) {
            return;
        }
        this.focus = focus;
        shownCategories.clear();
        shownCategories.addAll(categories);
        selectedIndex = 0;
    }

    @Override
    public void showCategories(List<String> recipeCategoryUids) {
        IRecipeCategory<?> selected = getSelectedRecipeCategory();
        List<IRecipeCategory<?>> categories = new ArrayList<>();
        for (String uid : recipeCategoryUids) {
            IRecipeCategory<?> category = recipeRegistry.getRecipeCategory(uid);
            if (category != null) {
                categories.add(category);
            }
        }
        if (categories.isEmpty()) {
            return;
        }
        focus = null;
        shownCategories.clear();
        shownCategories.addAll(categories);
        int index = shownCategories.indexOf(selected);
        selectedIndex = Math.max(index, 0);
    }

    public IRecipeCategory<?> getSelectedRecipeCategory() {
        return shownCategories.isEmpty() ? null : shownCategories.get(selectedIndex);
    }

    @Override
    public Object getIngredientUnderMouse() {
        return ingredientUnderMouse;
    }

}
