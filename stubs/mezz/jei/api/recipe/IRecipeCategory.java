// Stand-in for JEI 4.x API (1.12, as this mod's JEI build has it, with the extra header hooks): a recipe category.
package mezz.jei.api.recipe;

import net.minecraft.client.Minecraft;

import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

public interface IRecipeCategory<T extends IRecipeWrapper> {
    String getUid();

    String getTitle();

    String getModName();

    IDrawable getBackground();

    default IDrawable getIcon() {
        return null;
    }

    default void drawExtras(Minecraft minecraft) {
    }

    void setRecipe(IRecipeLayout recipeLayout, T recipeWrapper, IIngredients ingredients);

    default int getSortingOrder() {
        return 0;
    }

    default int getExtraHeaderHeight() {
        return 0;
    }

    default void drawExtraHeader(Minecraft minecraft, int x, int y, int width, int height, int mouseX, int mouseY) {
    }

    default boolean handleExtraHeaderClick(int mouseX, int mouseY, int mouseButton) {
        return false;
    }

    default boolean handleExtraHeaderKey(char typedChar, int keyCode) {
        return false;
    }

    default boolean hasExtraHeaderKeyboardFocus() {
        return false;
    }
}
