// Stand-in for FTB Library: a button that runs a callback when clicked.
package com.feed_the_beast.ftblib.lib.gui;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;

public class SimpleButton extends Button {
    public interface Callback {
        void onClicked(SimpleButton widget, MouseButton button);
    }

    private final Callback consumer;

    public SimpleButton(Panel panel, String text, Icon icon, Callback consumer) {
        super(panel, text, icon);
        this.consumer = consumer;
    }

    @Override
    public void onClicked(MouseButton button) {
        consumer.onClicked(this, button);
    }
}
