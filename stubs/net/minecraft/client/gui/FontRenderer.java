// Stand-in for Minecraft 1.12.2: font renderer; measures text with a fixed width per character, draws nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public static final int CHAR_WIDTH = 6;

    public int field_78288_b = 9;
    private boolean unicodeFlag;
    private boolean bidiFlag;

    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                i++;
                continue;
            }
            width += func_78263_a(c);
        }
        return width;
    }

    public int func_78263_a(char c) {
        return c == '\u00a7' ? 0 : CHAR_WIDTH;
    }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return func_175065_a(text, x, y, color, true);
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return func_175065_a(text, x, y, color, false);
    }

    public void func_78279_b(String text, int x, int y, int wrapWidth, int color) {
    }

    public int func_78259_e(String text, int wrapWidth) {
        int width = 0;
        int lastSpace = -1;
        int i = 0;
        for (; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                return i;
            }
            if (c == ' ') {
                lastSpace = i;
            }
            width += func_78263_a(c);
            if (width > wrapWidth) {
                break;
            }
        }
        if (i != text.length() && lastSpace != -1 && lastSpace < i) {
            return lastSpace;
        }
        return i;
    }

    public List<String> func_78271_c(String text, int wrapWidth) {
        List<String> lines = new ArrayList<>();
        String rest = text;
        while (true) {
            int n = func_78259_e(rest, wrapWidth);
            if (rest.length() <= n) {
                lines.add(rest);
                return lines;
            }
            char c = rest.charAt(n);
            boolean separator = c == ' ' || c == '\n';
            if (n == 0 && !separator) {
                n = 1;
            }
            lines.add(rest.substring(0, n));
            rest = rest.substring(separator ? n + 1 : n);
        }
    }

    public int func_78267_b(String text, int wrapWidth) {
        return field_78288_b * func_78271_c(text, wrapWidth).size();
    }

    public String func_78269_a(String text, int width) {
        StringBuilder sb = new StringBuilder();
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            w += func_78263_a(c);
            if (w > width) {
                break;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public void func_78264_a(boolean unicode) {
        this.unicodeFlag = unicode;
    }

    public boolean func_82883_a() {
        return unicodeFlag;
    }

    public boolean func_78260_a() {
        return bidiFlag;
    }
}
