// Stand-in for JEI 4.x API (1.12): a drawable revealed progressively over a cycle.
package mezz.jei.api.gui;

public interface IDrawableAnimated extends IDrawable {
    enum StartDirection {
        TOP, BOTTOM, LEFT, RIGHT
    }
}
