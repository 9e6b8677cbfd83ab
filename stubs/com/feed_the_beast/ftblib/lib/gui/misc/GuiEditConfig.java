// Stand-in for FTB Library: the config editor GUI's shared background colour and theme.
package com.feed_the_beast.ftblib.lib.gui.misc;

import com.feed_the_beast.ftblib.lib.gui.Theme;
import com.feed_the_beast.ftblib.lib.icon.Color4I;

public class GuiEditConfig {
    public static final Color4I COLOR_BACKGROUND = Color4I.rgba(0x99333333);
    public static final Theme THEME = new Theme();
}
