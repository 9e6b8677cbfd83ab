// Stand-in for FTB Library: an RGBA colour, usable as a flat-colour icon.
package com.feed_the_beast.ftblib.lib.icon;

import net.minecraft.util.text.TextFormatting;

public class Color4I extends Icon {
    public static final Color4I WHITE = rgb(0xFFFFFF);
    public static final Color4I BLACK = rgb(0x000000);
    public static final Color4I GRAY = rgb(0x999999);
    public static final Color4I RED = rgb(0xFF0000);
    public static final Color4I LIGHT_GREEN = rgb(0x00FF00);

    private final int red;
    private final int green;
    private final int blue;
    private final int alpha;

    private Color4I(int r, int g, int b, int a) {
        this.red = r & 255;
        this.green = g & 255;
        this.blue = b & 255;
        this.alpha = a & 255;
    }

    public static Color4I rgba(int argb) {
        return new Color4I(argb >> 16, argb >> 8, argb, argb >>> 24);
    }

    public static Color4I rgb(int rgb) {
        return new Color4I(rgb >> 16, rgb >> 8, rgb, 255);
    }

    public static Color4I getChatFormattingColor(TextFormatting formatting) {
        switch (formatting.name()) {
            case "BLACK": return rgb(0x000000);
            case "DARK_BLUE": return rgb(0x0000AA);
            case "DARK_GREEN": return rgb(0x00AA00);
            case "DARK_AQUA": return rgb(0x00AAAA);
            case "DARK_RED": return rgb(0xAA0000);
            case "DARK_PURPLE": return rgb(0xAA00AA);
            case "GOLD": return rgb(0xFFAA00);
            case "GRAY": return rgb(0xAAAAAA);
            case "DARK_GRAY": return rgb(0x555555);
            case "BLUE": return rgb(0x5555FF);
            case "GREEN": return rgb(0x55FF55);
            case "AQUA": return rgb(0x55FFFF);
            case "RED": return rgb(0xFF5555);
            case "LIGHT_PURPLE": return rgb(0xFF55FF);
            case "YELLOW": return rgb(0xFFFF55);
            default: return WHITE;
        }
    }

    public Color4I withAlpha(int a) {
        return new Color4I(red, green, blue, a);
    }

    public int rgba() {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    @Override
    public boolean isEmpty() {
        return alpha == 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color4I && ((Color4I) o).rgba() == rgba();
    }

    @Override
    public int hashCode() {
        return rgba();
    }
}
