// Stand-in for FTB Library: a widget holding child widgets, with layout, scrolling and input dispatch (draws nothing itself).
package com.feed_the_beast.ftblib.lib.gui;

import java.util.ArrayList;
import java.util.List;

import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;

public abstract class Panel extends Widget {
    public final List<Widget> widgets = new ArrayList<>();
    private int scrollX;
    private int scrollY;

    public Panel(Panel panel) {
        super(panel);
    }

    public abstract void addWidgets();

    public abstract void alignWidgets();

    public void refreshWidgets() {
        widgets.clear();
        addWidgets();
        alignWidgets();
    }

    public void add(Widget widget) {
        widgets.add(widget);
        if (widget instanceof Panel) {
            ((Panel) widget).refreshWidgets();
        }
    }

    public int align(WidgetLayout layout) {
        return layout.align(this);
    }

    public int getScrollX() {
        return scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scroll) {
        scrollY = scroll;
    }

    public boolean isWidgetVisible(Widget widget) {
        int x = getX();
        int y = getY();
        int wx = widget.getX();
        int wy = widget.getY();
        return wx < x + width && wy < y + height && wx + widget.width > x && wy + widget.height > y;
    }

    @Override
    public void updateMouseOver(int mouseX, int mouseY) {
        super.updateMouseOver(mouseX, mouseY);
        for (Widget widget : widgets) {
            widget.updateMouseOver(mouseX, mouseY);
        }
    }

    @Override
    public boolean mousePressed(MouseButton button) {
        for (int i = widgets.size() - 1; i >= 0; i--) {
            Widget widget = widgets.get(i);
            if (widget.mousePressed(button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean keyPressed(int key, char keyChar) {
        for (int i = widgets.size() - 1; i >= 0; i--) {
            if (widgets.get(i).keyPressed(key, keyChar)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addMouseOverText(List<String> list) {
        for (Widget widget : widgets) {
            if (widget.shouldAddMouseOverText()) {
                widget.addMouseOverText(list);
            }
        }
    }

    @Override
    public void draw(Theme theme, int x, int y, int w, int h) {
        for (int i = 0; i < widgets.size(); i++) {
            Widget widget = widgets.get(i);
            if (widget.shouldDraw()) {
                drawWidget(theme, widget, i, x + getScrollX() + widget.posX, y + getScrollY() + widget.posY, widget.width, widget.height);
            }
        }
    }

    public void drawWidget(Theme theme, Widget widget, int index, int x, int y, int w, int h) {
        widget.draw(theme, x, y, w, h);
    }
}
