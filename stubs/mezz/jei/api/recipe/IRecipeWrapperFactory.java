// Stand-in for JEI 4.x API (1.12): turns a registered recipe object into a wrapper.
package mezz.jei.api.recipe;

public interface IRecipeWrapperFactory<T> {
    IRecipeWrapper getRecipeWrapper(T recipe);
}
