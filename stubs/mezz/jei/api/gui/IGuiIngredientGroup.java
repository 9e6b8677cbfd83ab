// Stand-in for JEI 4.x API (1.12): the slots of one ingredient type in a recipe layout.
package mezz.jei.api.gui;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientRenderer;

public interface IGuiIngredientGroup<T> {
    void set(int slotIndex, List<T> ingredients);

    void set(int slotIndex, T ingredient);

    void addTooltipCallback(ITooltipCallback<T> tooltipCallback);

    void init(int slotIndex, boolean input, IIngredientRenderer<T> ingredientRenderer, int xPosition, int yPosition, int width, int height, int xPadding, int yPadding);
}
