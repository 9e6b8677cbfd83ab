// Stand-in for FTB Library: the Minecraft screen that shows a GuiBase and passes it the screen size.
package com.feed_the_beast.ftblib.lib.gui;

import net.minecraft.client.gui.GuiScreen;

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
}
