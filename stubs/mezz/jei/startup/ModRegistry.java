// Stand-in for JEI 4.x (1.12) internal: keeps everything plugins register (subtypes, categories, recipes, wrappers, catalysts, click areas, GUI handlers).
package mezz.jei.startup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.Item;

import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.ISubtypeRegistry;
import mezz.jei.api.gui.IAdvancedGuiHandler;
import mezz.jei.api.ingredients.IIngredientRegistry;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;

public class ModRegistry implements IModRegistry, IRecipeCategoryRegistration, ISubtypeRegistry {
    public static final class RecipeHandler<T> {
        public final Class<T> recipeClass;
        public final IRecipeWrapperFactory<T> factory;
        public final String recipeCategoryUid;

        RecipeHandler(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid) {
            this.recipeClass = recipeClass;
            this.factory = factory;
            this.recipeCategoryUid = recipeCategoryUid;
        }

        IRecipeWrapper wrap(Object recipe) {
            return factory.getRecipeWrapper(recipeClass.cast(recipe));
        }
    }

    public static final class RecipeClickArea {
        public final Class<? extends GuiContainer> guiContainerClass;
        public final int x;
        public final int y;
        public final int width;
        public final int height;
        public final List<String> recipeCategoryUids;

        RecipeClickArea(Class<? extends GuiContainer> guiContainerClass, int x, int y, int width, int height, List<String> recipeCategoryUids) {
            this.guiContainerClass = guiContainerClass;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.recipeCategoryUids = recipeCategoryUids;
        }

    }

    private final IJeiHelpers jeiHelpers;
    private final IIngredientRegistry ingredientRegistry;
    private final Map<Item, ISubtypeInterpreter> subtypeInterpreters = new LinkedHashMap<>();
    private final Map<String, IRecipeCategory<?>> recipeCategories = new LinkedHashMap<>();
    private final Map<String, List<Object>> recipes = new LinkedHashMap<>();
    private final List<RecipeHandler<?>> recipeHandlers = new ArrayList<>();
    private final Map<String, List<Object>> recipeCatalysts = new LinkedHashMap<>();
    private final List<RecipeClickArea> recipeClickAreas = new ArrayList<>();
    private final List<IAdvancedGuiHandler<?>> advancedGuiHandlers = new ArrayList<>();

    public ModRegistry(IJeiHelpers jeiHelpers, IIngredientRegistry ingredientRegistry) {
        this.jeiHelpers = jeiHelpers;
        this.ingredientRegistry = ingredientRegistry;
    }

    @Override
    public void registerSubtypeInterpreter(Item item, ISubtypeInterpreter interpreter) {
        if (subtypeInterpreters.containsKey(item)) {
            throw new IllegalArgumentException("An interpreter is already registered for this item: " + item);
        }
        subtypeInterpreters.put(item, interpreter);
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... categories) {
        for (IRecipeCategory<?> category : categories) {
            String uid = category.getUid();
            if (recipeCategories.containsKey(uid)) {
                throw new IllegalArgumentException("A recipe category with this uid is already registered: " + uid);
            }
            recipeCategories.put(uid, category);
        }
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return jeiHelpers;
    }

    @Override
    public IIngredientRegistry getIngredientRegistry() {
        return ingredientRegistry;
    }

    @Override
    public void addRecipes(Collection<?> recipes, String recipeCategoryUid) {
        this.recipes.computeIfAbsent(recipeCategoryUid, k -> new ArrayList<>()).addAll(recipes);
    }

    @Override
    public <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> recipeWrapperFactory, String recipeCategoryUid) {
        recipeHandlers.add(new RecipeHandler<>(recipeClass, recipeWrapperFactory, recipeCategoryUid));
    }

    @Override
    public void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids) {
        for (String uid : recipeCategoryUids) {
            recipeCatalysts.computeIfAbsent(uid, k -> new ArrayList<>()).add(catalystIngredient);
        }
    }

    @Override
    public void addRecipeClickArea(Class<? extends GuiContainer> guiContainerClass, int xPos, int yPos, int width, int height, String... recipeCategoryUids) {
        recipeClickAreas.add(new RecipeClickArea(guiContainerClass, xPos, yPos, width, height, Collections.unmodifiableList(Arrays.asList(recipeCategoryUids))));
    }

    @Override
    public void addAdvancedGuiHandlers(IAdvancedGuiHandler<?>... handlers) {
        advancedGuiHandlers.addAll(Arrays.asList(handlers));
    }

    public Map<String, IRecipeCategory<?>> getRecipeCategories() {
        return Collections.unmodifiableMap(recipeCategories);
    }

    public List<Object> getRecipes(String recipeCategoryUid) {
        List<Object> list = recipes.get(recipeCategoryUid);
        return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
    }

    public Map<String, List<Object>> getAllRecipes() {
        return Collections.unmodifiableMap(recipes);
    }

    public List<Object> getRecipeCatalysts(String recipeCategoryUid) {
        List<Object> list = recipeCatalysts.get(recipeCategoryUid);
        return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
    }

    /** The wrapper JEI makes of a registered recipe: the first matching handler's, the recipe itself if it is a wrapper, else null. */
    public IRecipeWrapper wrap(Object recipe, String recipeCategoryUid) {
        for (RecipeHandler<?> handler : recipeHandlers) {
            if (handler.recipeCategoryUid.equals(recipeCategoryUid) && handler.recipeClass.isInstance(recipe)) {
                return handler.wrap(recipe);
            }
        }
        return recipe instanceof IRecipeWrapper ? (IRecipeWrapper) recipe : null;
    }
}
