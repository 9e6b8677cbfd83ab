// Stand-in for FTB Library: the Minecraft screen that shows a GuiBase and passes it the screen size and mouse clicks.
package com.feed_the_beast.ftblib.lib.gui;

import net.minecraft.client.gui.GuiScreen;

import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;

public class GuiWrapper extends GuiScreen {
    private final GuiBase wrappedGui;

    public GuiWrapper(GuiBase gui) {
        this.wrappedGui = gui;
    }

    public GuiBase getGui() {
        return wrappedGui;
    }

    @Override
    public void func_73866_w_() {
        wrappedGui.initGui(field_146294_l, field_146295_m);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        wrappedGui.updateMouseOver(mouseX, mouseY);
        wrappedGui.mousePressed(MouseButton.get(mouseButton));
    }
}
