// Stand-in for JEI 4.x (1.12) internal: one recipe laid out by its category (its wrapper's ingredients and the slots the category set).
package mezz.jei.gui.recipes;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.gui.ingredients.GuiItemStackGroup;
import mezz.jei.ingredients.Ingredients;

public class RecipeLayout implements IRecipeLayout {
    private final IRecipeCategory<?> recipeCategory;
    private final IRecipeWrapper recipeWrapper;
    private final Ingredients ingredients = new Ingredients();
    private final GuiItemStackGroup itemStacks = new GuiItemStackGroup();

    private RecipeLayout(IRecipeCategory<?> recipeCategory, IRecipeWrapper recipeWrapper) {
        this.recipeCategory = recipeCategory;
        this.recipeWrapper = recipeWrapper;
    }

    public static <T extends IRecipeWrapper> RecipeLayout create(IRecipeCategory<T> recipeCategory, T recipeWrapper) {
        RecipeLayout layout = new RecipeLayout(recipeCategory, recipeWrapper);
        recipeWrapper.getIngredients(layout.ingredients);
        recipeCategory.setRecipe(layout, recipeWrapper, layout.ingredients);
        return layout;
    }

    @Override
    public GuiItemStackGroup getItemStacks() {
        return itemStacks;
    }

    public Ingredients getIngredients() {
        return ingredients;
    }

    public IRecipeCategory<?> getRecipeCategory() {
        return recipeCategory;
    }

    public IRecipeWrapper getRecipeWrapper() {
        return recipeWrapper;
    }
}
