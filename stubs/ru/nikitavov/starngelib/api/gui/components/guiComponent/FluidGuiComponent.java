// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: fluid gauge of a tank; its tooltip is the fluid and amount over capacity.
package ru.nikitavov.starngelib.api.gui.components.guiComponent;

import java.util.ArrayList;

import ru.nikitavov.starngelib.api.gui.CustomGui;
import ru.nikitavov.starngelib.util.fluiduitl.CommonFluidTank;

public class FluidGuiComponent extends BaseGuiComponent {
    private final int fluidX;
    private final int fluidY;
    private final int fluidWidth;
    private final int fluidHeight;
    private final CommonFluidTank tank;

    /** (x, y, height, width): the frame on screen; fluidX..fluidHeight: the gauge inside, relative to the GUI. */
    public FluidGuiComponent(CustomGui gui, int x, int y, int height, int width,
                             int fluidX, int fluidY, int fluidWidth, int fluidHeight, CommonFluidTank tank) {
        super(gui, new ContourComponent.Square(x, y, width, height));
        this.fluidX = fluidX;
        this.fluidY = fluidY;
        this.fluidWidth = fluidWidth;
        this.fluidHeight = fluidHeight;
        this.tank = tank;
    }

    @Override
    public void drawTooltip(ArrayList<String> tooltip, int mouseX, int mouseY) {
        if (tank != null) tooltip.add(tank.getFluidName() + ": " + tank.getFluidAmount() + " / " + tank.getCapacity() + " mB");
        super.drawTooltip(tooltip, mouseX, mouseY);
    }
}
