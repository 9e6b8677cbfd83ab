// Stand-in for JEI 4.x API (1.12): a kind of ingredient (item stacks, fluids...).
package mezz.jei.api.recipe;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
