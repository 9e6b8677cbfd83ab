// Stand-in for GeckoLib 3: an RGBA colour.
package software.bernie.geckolib3.core.util;

public class Color {
    public static final Color WHITE = ofRGBA(255, 255, 255, 255);

    private final int argb;

    private Color(int argb) {
        this.argb = argb;
    }

    public static Color ofRGBA(int r, int g, int b, int a) {
        return new Color(((a & 255) << 24) | ((r & 255) << 16) | ((g & 255) << 8) | (b & 255));
    }

    public int getRed() {
        return (argb >> 16) & 255;
    }

    public int getGreen() {
        return (argb >> 8) & 255;
    }

    public int getBlue() {
        return argb & 255;
    }

    public int getAlpha() {
        return (argb >>> 24) & 255;
    }
}
