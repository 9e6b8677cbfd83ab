// Stand-in for FTB Library: an empty widget taking vertical space in a layout.
package com.feed_the_beast.ftblib.lib.gui;

public class WidgetVerticalSpace extends Widget {
    public WidgetVerticalSpace(Panel panel, int height) {
        super(panel);
        setSize(1, height);
    }
}
