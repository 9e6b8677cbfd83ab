// Stand-in for FTB Library: a whole GUI screen as a root panel; keeps layout and mouse/keyboard input, draws nothing.
package com.feed_the_beast.ftblib.lib.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public abstract class GuiBase extends Panel {
    private int screenWidth;
    private int screenHeight;
    private int mouseX;
    private int mouseY;
    private boolean closed;

    public GuiBase() {
        super(null);
        setSize(176, 166);
    }

    @Override
    public final GuiBase getGui() {
        return this;
    }

    public boolean onInit() {
        return true;
    }

    public void initGui(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        closed = false;
        if (onInit()) {
            setPos((screenWidth - width) / 2, (screenHeight - height) / 2);
            refreshWidgets();
        }
    }

    public void openGui() {
        Minecraft.func_71410_x().func_147108_a(new GuiWrapper(this));
    }

    public boolean setFullscreen() {
        setSize(screenWidth, screenHeight);
        return true;
    }

    public int getMouseY() {
        return mouseY;
    }

    @Override
    public boolean checkMouseOver(int x, int y) {
        return x >= posX && y >= posY && x < posX + width && y < posY + height;
    }

    @Override
    public void updateMouseOver(int x, int y) {
        mouseX = x;
        mouseY = y;
        super.updateMouseOver(x, y);
    }

    public boolean onClosedByKey(int key) {
        return key == Keyboard.KEY_ESCAPE;
    }

    @Override
    public boolean keyPressed(int key, char keyChar) {
        if (super.keyPressed(key, keyChar)) {
            return true;
        }
        if (onClosedByKey(key)) {
            closeGui();
            return true;
        }
        return false;
    }

    public void closeGui() {
        closed = true;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71462_r instanceof GuiWrapper && ((GuiWrapper) mc.field_71462_r).getGui() == this) {
            mc.func_147108_a(null);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void drawBackground(Theme theme, int x, int y, int w, int h) {
    }

    public Theme getTheme() {
        return Theme.DEFAULT;
    }
}
