// Stand-in for FTB Library: GUI theme; text drawing does nothing, text width comes from the client font.
package com.feed_the_beast.ftblib.lib.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import com.feed_the_beast.ftblib.lib.icon.Color4I;

public class Theme {
    public static final Theme DEFAULT = new Theme();

    public static final int CENTERED = 4;

    public Color4I getContentColor() {
        return Color4I.WHITE;
    }

    public int getStringWidth(String text) {
        FontRenderer font = getFont();
        return font == null || text == null ? 0 : font.func_78256_a(text);
    }

    public int drawString(String text, int x, int y, Color4I color, int flags) {
        if ((flags & CENTERED) != 0) {
            x -= getStringWidth(text) / 2;
        }
        return x + getStringWidth(text);
    }

    public int drawString(String text, int x, int y, int flags) {
        return drawString(text, x, y, getContentColor(), flags);
    }

    private static FontRenderer getFont() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc == null ? null : mc.field_71466_p;
    }
}
