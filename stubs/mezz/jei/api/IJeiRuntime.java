// Stand-in for JEI 4.x API (1.12): what JEI offers plugins once it runs.
package mezz.jei.api;

public interface IJeiRuntime {
    IRecipeRegistry getRecipeRegistry();

    IRecipesGui getRecipesGui();

    IIngredientListOverlay getIngredientListOverlay();

    IBookmarkOverlay getBookmarkOverlay();
}
