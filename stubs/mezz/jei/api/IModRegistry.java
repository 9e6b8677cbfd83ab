// Stand-in for JEI 4.x API (1.12): where a plugin registers recipes, their wrappers, catalysts, click areas and GUI handlers.
package mezz.jei.api;

import java.util.Collection;

import net.minecraft.client.gui.inventory.GuiContainer;

import mezz.jei.api.gui.IAdvancedGuiHandler;
import mezz.jei.api.ingredients.IIngredientRegistry;
import mezz.jei.api.recipe.IRecipeWrapperFactory;

public interface IModRegistry {
    IJeiHelpers getJeiHelpers();

    IIngredientRegistry getIngredientRegistry();

    void addRecipes(Collection<?> recipes, String recipeCategoryUid);

    <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> recipeWrapperFactory, String recipeCategoryUid);

    void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids);

    void addRecipeClickArea(Class<? extends GuiContainer> guiContainerClass, int xPos, int yPos, int width, int height, String... recipeCategoryUids);

    void addAdvancedGuiHandlers(IAdvancedGuiHandler<?>... advancedGuiHandlers);
}
