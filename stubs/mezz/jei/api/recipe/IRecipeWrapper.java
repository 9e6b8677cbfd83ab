// Stand-in for JEI 4.x API (1.12): one recipe as JEI shows it.
package mezz.jei.api.recipe;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;

import mezz.jei.api.ingredients.IIngredients;

public interface IRecipeWrapper {
    void getIngredients(IIngredients ingredients);

    default void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
    }

    default List<String> getTooltipStrings(int mouseX, int mouseY) {
        return Collections.emptyList();
    }
}
