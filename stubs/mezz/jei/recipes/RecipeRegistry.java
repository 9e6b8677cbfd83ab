// Stand-in for JEI 4.x (1.12) internal: the runtime recipes: categories, wrapped recipes and catalysts, with focus lookup.
package mezz.jei.recipes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

import mezz.jei.api.IRecipeRegistry;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IIngredientType;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.ingredients.Ingredients;
import mezz.jei.startup.ModRegistry;

public class RecipeRegistry implements IRecipeRegistry {
    public static final class Focus<V> implements IFocus<V> {
        private final Mode mode;
        private final V value;

        public Focus(Mode mode, V value) {
            this.mode = mode;
            this.value = value;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public Mode getMode() {
            return mode;
        }
    }

    private final List<IRecipeCategory<?>> recipeCategories = new ArrayList<>();
    private final Map<String, IRecipeCategory<?>> categoriesByUid = new LinkedHashMap<>();
    private final Map<String, List<IRecipeWrapper>> recipeWrappers = new LinkedHashMap<>();
    private final Map<String, List<Object>> recipeCatalysts = new LinkedHashMap<>();
    private final List<Object> unhandledRecipes = new ArrayList<>();

    public RecipeRegistry(ModRegistry modRegistry) {
        recipeCategories.addAll(modRegistry.getRecipeCategories().values());
        recipeCategories.sort(Comparator.comparingInt(IRecipeCategory::getSortingOrder));
        for (IRecipeCategory<?> category : recipeCategories) {
            String uid = category.getUid();
            categoriesByUid.put(uid, category);
            List<IRecipeWrapper> wrappers = new ArrayList<>();
            for (Object recipe : modRegistry.getRecipes(uid)) {
                IRecipeWrapper wrapper = modRegistry.wrap(recipe, uid);
                if (wrapper == null) {
                    unhandledRecipes.add(recipe);
                } else {
                    wrappers.add(wrapper);
                }
            }
            recipeWrappers.put(uid, wrappers);
            recipeCatalysts.put(uid, new ArrayList<>(modRegistry.getRecipeCatalysts(uid)));
        }
        for (Map.Entry<String, List<Object>> entry : modRegistry.getAllRecipes().entrySet()) {
            if (!categoriesByUid.containsKey(entry.getKey())) {
                unhandledRecipes.addAll(entry.getValue());
            }
        }
    }

    @Override
    public <V> IFocus<V> createFocus(IFocus.Mode mode, V ingredient) {
        return new Focus<>(mode, ingredient);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IRecipeWrapper> List<T> getRecipeWrappers(IRecipeCategory<T> recipeCategory) {
        List<IRecipeWrapper> wrappers = recipeWrappers.get(recipeCategory.getUid());
        return wrappers == null ? Collections.emptyList() : (List<T>) Collections.unmodifiableList(new ArrayList<>(wrappers));
    }

    @Override
    public void addRecipe(IRecipeWrapper recipe, String recipeCategoryUid) {
        wrappersOf(recipeCategoryUid).add(recipe);
    }

    @Override
    public void removeRecipe(IRecipeWrapper recipe, String recipeCategoryUid) {
        List<IRecipeWrapper> wrappers = wrappersOf(recipeCategoryUid);
        for (int i = 0; i < wrappers.size(); i++) {
            if (wrappers.get(i) == recipe) {
                wrappers.remove(i);
                return;
            }
        }
    }

    public IRecipeCategory<?> getRecipeCategory(String uid) {
        return categoriesByUid.get(uid);
    }

    public List<Object> getRecipeCatalysts(String recipeCategoryUid) {
        List<Object> list = recipeCatalysts.get(recipeCategoryUid);
        return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
    }

    /** Categories with a recipe whose inputs (INPUT) or outputs (OUTPUT) hold the focused ingredient; INPUT also matches catalysts. */
    public List<IRecipeCategory<?>> getRecipeCategories(IFocus<?> focus) {
        List<IRecipeCategory<?>> result = new ArrayList<>();
        for (IRecipeCategory<?> category : recipeCategories) {
            if (!getRecipeWrappers(category, focus).isEmpty()
                    || (focus.getMode() == IFocus.Mode.INPUT && containsMatch(getRecipeCatalysts(category.getUid()), focus.getValue()))) {
                result.add(category);
            }
        }
        return result;
    }

    public List<IRecipeWrapper> getRecipeWrappers(IRecipeCategory<?> category, IFocus<?> focus) {
        List<IRecipeWrapper> result = new ArrayList<>();
        for (IRecipeWrapper wrapper : wrappersOf(category.getUid())) {
            Ingredients ingredients = new Ingredients();
            wrapper.getIngredients(ingredients);
            List<? extends List<?>> lists = focus.getMode() == IFocus.Mode.INPUT
                    ? ingredients.getInputs(typeOf(focus.getValue()))
                    : ingredients.getOutputs(typeOf(focus.getValue()));
            for (List<?> list : lists) {
                if (containsMatch(list, focus.getValue())) {
                    result.add(wrapper);
                    break;
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static IIngredientType<Object> typeOf(Object value) {
        return value instanceof ItemStack ? (IIngredientType<Object>) (Object) VanillaTypes.ITEM : null;
    }

    private static boolean containsMatch(List<?> list, Object value) {
        for (Object entry : list) {
            if (entry instanceof ItemStack && value instanceof ItemStack) {
                ItemStack a = (ItemStack) entry;
                ItemStack b = (ItemStack) value;
                if (!a.func_190926_b() && a.func_77969_a(b)) {
                    return true;
                }
            } else if (entry != null && entry.equals(value)) {
                return true;
            }
        }
        return false;
    }

    private List<IRecipeWrapper> wrappersOf(String recipeCategoryUid) {
        List<IRecipeWrapper> wrappers = recipeWrappers.get(recipeCategoryUid);
        if (wrappers == null) {
            throw new IllegalArgumentException("Unknown recipe category: " + recipeCategoryUid);
        }
        return wrappers;
    }
}
