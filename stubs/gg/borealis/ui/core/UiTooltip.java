// Stand-in for the Borealis UI toolkit (gg.borealis.ui): tooltip suppression for the current frame.
package gg.borealis.ui.core;

public final class UiTooltip {
    private static boolean cancelled;

    private UiTooltip() {
    }

    /** Hides tooltips for the frame being drawn. */
    public static void cancel() {
        cancelled = true;
    }

    static boolean takeCancelled() {
        boolean was = cancelled;
        cancelled = false;
        return was;
    }
}
