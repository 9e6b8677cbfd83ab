// Stand-in for Minecraft 1.12.2: OpenGL state manager; every call does nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179084_k() {
    }

    public static void func_179086_m(int mask) {
    }

    public static void func_179089_o() {
    }

    public static void func_179090_x() {
    }

    public static void func_179091_B() {
    }

    public static void func_179092_a(int func, float ref) {
    }

    public static void func_179094_E() {
    }

    public static void func_179097_i() {
    }

    public static void func_179098_w() {
    }

    public static void func_179101_C() {
    }

    public static void func_179103_j(int mode) {
    }

    public static void func_179106_n() {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179112_b(int srcFactor, int dstFactor) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179118_c() {
    }

    public static void func_179121_F() {
    }

    public static void func_179124_c(float red, float green, float blue) {
    }

    public static void func_179126_j() {
    }

    public static void func_179127_m() {
    }

    public static void func_179129_p() {
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    public static void func_179132_a(boolean flag) {
    }

    public static void func_179137_b(double x, double y, double z) {
    }

    public static void func_179138_g(int texture) {
    }

    public static void func_179139_a(double x, double y, double z) {
    }

    public static void func_179140_f() {
    }

    public static void func_179141_d() {
    }

    public static void func_179142_g() {
    }

    public static void func_179143_c(int depthFunc) {
    }

    public static void func_179145_e() {
    }

    public static void func_179147_l() {
    }

    public static void func_179148_o(int list) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_187401_a(GlStateManager.SourceFactor srcFactor, GlStateManager.DestFactor dstFactor) {
    }

    public static void func_187410_q(int cap) {
    }

    public static void func_187420_d(int size, int type, int stride, int offset) {
    }

    public static void func_187428_a(GlStateManager.SourceFactor srcFactor, GlStateManager.DestFactor dstFactor,
                                     GlStateManager.SourceFactor srcFactorAlpha, GlStateManager.DestFactor dstFactorAlpha) {
    }

    public static void func_187429_p(int cap) {
    }

    public static void func_187441_d(float width) {
    }

    public enum SourceFactor {
        ONE,
        SRC_ALPHA
    }

    public enum DestFactor {
        ONE,
        ONE_MINUS_SRC_ALPHA,
        ZERO
    }
}
