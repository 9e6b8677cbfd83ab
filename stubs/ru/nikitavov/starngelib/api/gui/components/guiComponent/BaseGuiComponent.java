// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: a part of a GUI with an area, a background and a tooltip (drawing does nothing here).
package ru.nikitavov.starngelib.api.gui.components.guiComponent;

import java.util.ArrayList;

import ru.nikitavov.starngelib.api.gui.CustomGui;

public class BaseGuiComponent {
    protected final CustomGui gui;
    protected final ContourComponent.Square contour;

    public BaseGuiComponent(CustomGui gui, ContourComponent.Square contour) {
        this.gui = gui;
        this.contour = contour;
    }

    public boolean isBound(int mouseX, int mouseY) {
        return contour.isBound(mouseX, mouseY);
    }

    public void drawBackground(float zLevel) {
    }

    /** Adds this component's lines to tooltip and shows them at the mouse. */
    public void drawTooltip(ArrayList<String> tooltip, int mouseX, int mouseY) {
        if (!tooltip.isEmpty()) gui.func_146283_a(tooltip, mouseX, mouseY);
    }
}
