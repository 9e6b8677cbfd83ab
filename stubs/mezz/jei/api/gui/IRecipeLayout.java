// Stand-in for JEI 4.x API (1.12): the layout a category fills for one recipe.
package mezz.jei.api.gui;

public interface IRecipeLayout {
    IGuiItemStackGroup getItemStacks();
}
