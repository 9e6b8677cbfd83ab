// Stand-in for LWJGL 2.9.3's OpenGL 1.1 calls: there is no OpenGL context here, so every call draws and changes nothing.
package org.lwjgl.opengl;

import java.nio.FloatBuffer;

public final class GL11 {
    public static final int GL_TRIANGLE_FAN = 0x6;
    public static final int GL_QUADS = 0x7;
    public static final int GL_LIGHTING = 0xB50;
    public static final int GL_MODELVIEW_MATRIX = 0xBA6;
    public static final int GL_BLEND = 0xBE2;
    public static final int GL_SCISSOR_TEST = 0xC11;
    public static final int GL_FLAT = 0x1D00;
    public static final int GL_SMOOTH = 0x1D01;

    private GL11() {
    }

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glVertex3f(float x, float y, float z) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static boolean glIsEnabled(int cap) {
        return false;
    }

    public static void glScissor(int x, int y, int width, int height) {
    }

    public static void glGetFloat(int pname, FloatBuffer params) {
    }
}
