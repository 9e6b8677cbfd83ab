// Stand-in for FTB Library: a scroll bar that scrolls a panel's content.
package com.feed_the_beast.ftblib.lib.gui;

import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;

public class PanelScrollBar extends Widget {
    public final Panel panel;
    private int maxValue;
    private int value;

    public PanelScrollBar(Panel parent, Panel panel) {
        super(parent);
        this.panel = panel;
    }

    public void setMaxValue(int max) {
        maxValue = max;
        setValue(value);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int v) {
        value = Math.max(0, Math.min(v, Math.max(0, maxValue - panel.height)));
        panel.setScrollY(-value);
    }

    @Override
    public boolean mousePressed(MouseButton button) {
        if (!isMouseOver() || height <= 0) {
            return false;
        }
        GuiBase gui = getGui();
        if (gui != null) {
            setValue((gui.getMouseY() - getY()) * maxValue / height);
        }
        return true;
    }
}
