// Stand-in for JEI 4.x (1.12) internal: the ingredients JEI lists, per type.
package mezz.jei.ingredients;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.ingredients.IIngredientRegistry;
import mezz.jei.api.recipe.IIngredientType;

public class IngredientRegistry implements IIngredientRegistry {
    private final Map<IIngredientType<?>, List<Object>> ingredients = new HashMap<>();

    public <V> void addIngredientsAtRuntime(IIngredientType<V> ingredientType, Collection<V> added) {
        ingredients.computeIfAbsent(ingredientType, k -> new ArrayList<>()).addAll(added);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> Collection<V> getAllIngredients(IIngredientType<V> ingredientType) {
        List<Object> list = ingredients.get(ingredientType);
        return list == null ? Collections.emptyList() : (Collection<V>) Collections.unmodifiableList(list);
    }
}
