// Stand-in for JEI 4.x API (1.12): the ingredient list beside open GUIs.
package mezz.jei.api;

public interface IIngredientListOverlay {
    Object getIngredientUnderMouse();
}
