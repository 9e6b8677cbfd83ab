// Stand-in for FTB Library: mouse buttons as GUI widgets receive them.
package com.feed_the_beast.ftblib.lib.util.misc;

public enum MouseButton {
    LEFT(0),
    RIGHT(1),
    MIDDLE(2);

    public final int id;

    MouseButton(int id) {
        this.id = id;
    }

    public static MouseButton get(int id) {
        for (MouseButton button : values()) {
            if (button.id == id) {
                return button;
            }
        }
        return LEFT;
    }
}
