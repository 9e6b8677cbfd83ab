// Stand-in for JEI 4.x API (1.12): a drawable that does not change over time.
package mezz.jei.api.gui;

public interface IDrawableStatic extends IDrawable {
}
