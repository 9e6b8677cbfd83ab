// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: energy bar of an EnergyComponent; its tooltip is the amount over the capacity.
package ru.nikitavov.starngelib.api.gui.components.guiComponent;

import java.util.ArrayList;

import ru.nikitavov.starngelib.api.gui.CustomGui;
import ru.nikitavov.starngelib.core.component.EnergyComponent;

public class EnergyGuiComponent extends BaseGuiComponent {
    private final EnergyComponent energy;

    public EnergyGuiComponent(CustomGui gui, int x, int y, int height, int width, EnergyComponent energy) {
        super(gui, new ContourComponent.Square(x, y, width, height));
        this.energy = energy;
    }

    @Override
    public void drawTooltip(ArrayList<String> tooltip, int mouseX, int mouseY) {
        if (energy != null) tooltip.add(energy.getAmountEnergy() + " / " + energy.getCapacity());
        super.drawTooltip(tooltip, mouseX, mouseY);
    }
}
