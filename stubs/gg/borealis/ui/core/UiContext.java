// Stand-in for the Borealis UI toolkit (gg.borealis.ui): theme, scale and drawing origin of a screen.
package gg.borealis.ui.core;

import gg.borealis.ui.theme.Theme;

/**
 * What components are built and drawn with: the theme, the design-pixel scale, and the absolute
 * origin of the component being drawn.
 */
public class UiContext {
    private final Theme theme;
    private final float scale;
    float originX;
    float originY;

    public UiContext(Theme theme, float scale) {
        this.theme = theme;
        this.scale = scale;
    }

    /** Design pixels to GUI pixels. */
    public float css(float value) {
        return value * scale;
    }

    public Theme getTheme() { return theme; }

    public float getOriginX() { return originX; }

    public float getOriginY() { return originY; }
}
