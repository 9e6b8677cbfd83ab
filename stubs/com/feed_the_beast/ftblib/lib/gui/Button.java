// Stand-in for FTB Library: a clickable widget; a press while the mouse is over it calls onClicked.
package com.feed_the_beast.ftblib.lib.gui;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;

public abstract class Button extends Widget {
    protected String title;
    protected Icon icon;

    public Button(Panel panel) {
        this(panel, "", Icon.EMPTY);
    }

    public Button(Panel panel, String title, Icon icon) {
        super(panel);
        setSize(16, 16);
        this.title = title;
        this.icon = icon;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public abstract void onClicked(MouseButton button);

    @Override
    public boolean mousePressed(MouseButton button) {
        if (isMouseOver()) {
            onClicked(button);
            return true;
        }
        return false;
    }
}
