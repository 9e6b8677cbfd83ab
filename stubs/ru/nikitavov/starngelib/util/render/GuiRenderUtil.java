// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: GUI render helpers (inert: nothing is drawn here).
package ru.nikitavov.starngelib.util.render;

public class GuiRenderUtil {
    public static void setColor(int rgb) {
    }
}
