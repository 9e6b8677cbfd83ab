// Stand-in for FTB Library: the library's stock GUI icons.
package com.feed_the_beast.ftblib.lib.gui;

import net.minecraft.util.ResourceLocation;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftblib.lib.icon.ImageIcon;

public class GuiIcons {
    public static final Icon CANCEL = new ImageIcon(new ResourceLocation("ftblib", "textures/icons/cancel.png"));
}
