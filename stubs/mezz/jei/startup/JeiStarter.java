// Stand-in for JEI 4.x (1.12) internal: runs the plugins' hooks in JEI's order and builds the runtime.
package mezz.jei.startup;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.gui.GuiHelper;
import mezz.jei.gui.recipes.RecipesGui;
import mezz.jei.ingredients.IngredientBlacklist;
import mezz.jei.ingredients.IngredientRegistry;
import mezz.jei.recipes.RecipeRegistry;
import mezz.jei.runtime.JeiHelpers;
import mezz.jei.runtime.JeiRuntime;

public class JeiStarter {
    private final IngredientRegistry ingredientRegistry;
    private ModRegistry modRegistry;

    public JeiStarter(IngredientRegistry ingredientRegistry) {
        this.ingredientRegistry = ingredientRegistry;
    }

    public JeiRuntime start(List<IModPlugin> plugins) {
        JeiHelpers helpers = new JeiHelpers(new GuiHelper(), new IngredientBlacklist());
        modRegistry = new ModRegistry(helpers, ingredientRegistry);
        for (IModPlugin plugin : plugins) {
            plugin.registerItemSubtypes(modRegistry);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerCategories(modRegistry);
        }
        for (IModPlugin plugin : plugins) {
            plugin.register(modRegistry);
        }
        RecipeRegistry recipeRegistry = new RecipeRegistry(modRegistry);
        JeiRuntime runtime = new JeiRuntime(recipeRegistry, new RecipesGui(recipeRegistry));
        for (IModPlugin plugin : plugins) {
            plugin.onRuntimeAvailable(runtime);
        }
        return runtime;
    }

    public ModRegistry getModRegistry() {
        return modRegistry;
    }
}
