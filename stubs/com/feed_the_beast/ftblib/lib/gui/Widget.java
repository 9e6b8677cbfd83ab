// Stand-in for FTB Library: a GUI widget with position, size, mouse-over state and input hooks (draws nothing).
package com.feed_the_beast.ftblib.lib.gui;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;

public class Widget {
    public Panel parent;
    public int posX;
    public int posY;
    public int width;
    public int height;
    public boolean isMouseOver;

    public Widget(Panel panel) {
        this.parent = panel;
    }

    public GuiBase getGui() {
        return parent == null ? null : parent.getGui();
    }

    public void setX(int x) {
        posX = x;
    }

    public void setY(int y) {
        posY = y;
    }

    public void setWidth(int w) {
        width = Math.max(w, 0);
    }

    public void setHeight(int h) {
        height = Math.max(h, 0);
    }

    public Widget setPos(int x, int y) {
        setX(x);
        setY(y);
        return this;
    }

    public Widget setSize(int w, int h) {
        setWidth(w);
        setHeight(h);
        return this;
    }

    public Widget setPosAndSize(int x, int y, int w, int h) {
        setPos(x, y);
        setSize(w, h);
        return this;
    }

    public int getX() {
        return parent == null ? posX : parent.getX() + parent.getScrollX() + posX;
    }

    public int getY() {
        return parent == null ? posY : parent.getY() + parent.getScrollY() + posY;
    }

    public String getTitle() {
        return "";
    }

    public boolean isMouseOver() {
        return isMouseOver;
    }

    public boolean checkMouseOver(int mouseX, int mouseY) {
        if (parent != null && !parent.isMouseOver()) {
            return false;
        }
        int x = getX();
        int y = getY();
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void updateMouseOver(int mouseX, int mouseY) {
        isMouseOver = checkMouseOver(mouseX, mouseY);
    }

    public boolean shouldDraw() {
        return parent == null || parent.isWidgetVisible(this);
    }

    public boolean shouldAddMouseOverText() {
        return isMouseOver();
    }

    public void addMouseOverText(List<String> list) {
        String title = getTitle();
        if (!title.isEmpty()) {
            list.add(title);
        }
    }

    public boolean mousePressed(MouseButton button) {
        return false;
    }

    public boolean keyPressed(int key, char keyChar) {
        return false;
    }

    public void draw(Theme theme, int x, int y, int w, int h) {
    }

    public static boolean isShiftKeyDown() {
        return GuiScreen.func_146272_n();
    }
}
