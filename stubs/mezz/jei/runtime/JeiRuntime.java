// Stand-in for JEI 4.x (1.12) internal: the running JEI: recipe registry, recipes screen and the two overlays.
package mezz.jei.runtime;

import mezz.jei.api.IBookmarkOverlay;
import mezz.jei.api.IIngredientListOverlay;
import mezz.jei.api.IJeiRuntime;
import mezz.jei.gui.recipes.RecipesGui;
import mezz.jei.recipes.RecipeRegistry;

public class JeiRuntime implements IJeiRuntime {
    public static class Overlay implements IIngredientListOverlay, IBookmarkOverlay {
        private Object ingredientUnderMouse;

        @Override
        public Object getIngredientUnderMouse() {
            return ingredientUnderMouse;
        }

        public void setIngredientUnderMouse(Object ingredient) {
            this.ingredientUnderMouse = ingredient;
        }
    }

    private final RecipeRegistry recipeRegistry;
    private final RecipesGui recipesGui;
    private final Overlay ingredientListOverlay = new Overlay();
    private final Overlay bookmarkOverlay = new Overlay();

    public JeiRuntime(RecipeRegistry recipeRegistry, RecipesGui recipesGui) {
        this.recipeRegistry = recipeRegistry;
        this.recipesGui = recipesGui;
    }

    @Override
    public RecipeRegistry getRecipeRegistry() {
        return recipeRegistry;
    }

    @Override
    public RecipesGui getRecipesGui() {
        return recipesGui;
    }

    @Override
    public Overlay getIngredientListOverlay() {
        return ingredientListOverlay;
    }

    @Override
    public Overlay getBookmarkOverlay() {
        return bookmarkOverlay;
    }
}
