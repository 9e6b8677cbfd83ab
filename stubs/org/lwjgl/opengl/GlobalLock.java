// Stand-in for LWJGL 2.9.3's GlobalLock, kept beside the GL11 stand-in so that the whole org.lwjgl.opengl package comes from one place: the lock object LWJGL's Keyboard and Mouse synchronise on.
package org.lwjgl.opengl;

final class GlobalLock {
    static final Object lock = new Object();

    private GlobalLock() {
    }
}
