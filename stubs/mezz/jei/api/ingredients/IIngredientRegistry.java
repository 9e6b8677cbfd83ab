// Stand-in for JEI 4.x API (1.12): every ingredient JEI knows, per type.
package mezz.jei.api.ingredients;

import java.util.Collection;

import mezz.jei.api.recipe.IIngredientType;

public interface IIngredientRegistry {
    <V> Collection<V> getAllIngredients(IIngredientType<V> ingredientType);
}
