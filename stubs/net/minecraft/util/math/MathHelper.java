// Stand-in for Minecraft 1.12.2: math helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76126_a(float v) { return (float) Math.sin(v); }

    public static float func_76134_b(float v) { return (float) Math.cos(v); }

    public static float func_76129_c(float v) { return (float) Math.sqrt(v); }

    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }

    public static int func_76141_d(float v) { return (int) Math.floor(v); }

    public static int func_76128_c(double v) { return (int) Math.floor(v); }

    public static int func_76143_f(double v) { return (int) Math.ceil(v); }

    public static int func_76123_f(float v) { return (int) Math.ceil(v); }

    public static float func_76135_e(float v) { return v >= 0 ? v : -v; }

    public static int func_76130_a(int v) { return v >= 0 ? v : -v; }

    public static int func_76125_a(int v, int min, int max) { return v < min ? min : v > max ? max : v; }

    public static float func_76131_a(float v, float min, float max) { return v < min ? min : v > max ? max : v; }

    public static double func_151237_a(double v, double min, double max) { return v < min ? min : v > max ? max : v; }

    public static double func_151238_b(double a, double b, double t) { return t < 0 ? a : t > 1 ? b : a + (b - a) * t; }

    public static float func_76142_g(float v) {
        v = v % 360.0F;
        if (v >= 180.0F) v -= 360.0F;
        if (v < -180.0F) v += 360.0F;
        return v;
    }

    public static double func_76138_g(double v) {
        v = v % 360.0D;
        if (v >= 180.0D) v -= 360.0D;
        if (v < -180.0D) v += 360.0D;
        return v;
    }

    public static long func_180186_a(Vec3i pos) {
        long h = 31L * (31L * pos.func_177958_n() + pos.func_177956_o()) + pos.func_177952_p();
        return h * 0x9E3779B97F4A7C15L;
    }

    public static int func_180186_a(float r, float g, float b) {
        return func_180183_b(func_76141_d(r * 255.0F), func_76141_d(g * 255.0F), func_76141_d(b * 255.0F));
    }

    public static int func_180183_b(int r, int g, int b) { return (r << 16) + (g << 8) + b; }

    public static int func_181758_c(float hue, float saturation, float value) {
        int i = (int) (hue * 6.0F) % 6;
        float f = hue * 6.0F - (float) i;
        float p = value * (1.0F - saturation);
        float q = value * (1.0F - f * saturation);
        float t = value * (1.0F - (1.0F - f) * saturation);
        float r, g, b;
        switch (i) {
            case 0: r = value; g = t; b = p; break;
            case 1: r = q; g = value; b = p; break;
            case 2: r = p; g = value; b = t; break;
            case 3: r = p; g = q; b = value; break;
            case 4: r = t; g = p; b = value; break;
            case 5: r = value; g = p; b = q; break;
            default: throw new RuntimeException("Something went wrong when converting from HSV to RGB. Input was " + hue + ", " + saturation + ", " + value);
        }
        return func_180183_b(func_76125_a((int) (r * 255.0F), 0, 255), func_76125_a((int) (g * 255.0F), 0, 255), func_76125_a((int) (b * 255.0F), 0, 255));
    }

}
