// Stand-in for JEI 4.x API (1.12): tells JEI about extra areas and hovered ingredients of a GUI class.
package mezz.jei.api.gui;

import java.awt.Rectangle;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;

public interface IAdvancedGuiHandler<T extends GuiContainer> {
    Class<T> getGuiContainerClass();

    default List<Rectangle> getGuiExtraAreas(T guiContainer) {
        return null;
    }

    default Object getIngredientUnderMouse(T guiContainer, int mouseX, int mouseY) {
        return null;
    }
}
