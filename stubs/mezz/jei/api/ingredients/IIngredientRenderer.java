// Stand-in for JEI 4.x API (1.12): draws an ingredient in a slot (drawing does nothing here).
package mezz.jei.api.ingredients;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

public interface IIngredientRenderer<T> {
    void render(Minecraft minecraft, int xPosition, int yPosition, T ingredient);

    default FontRenderer getFontRenderer(Minecraft minecraft, T ingredient) {
        return minecraft.field_71466_p;
    }
}
