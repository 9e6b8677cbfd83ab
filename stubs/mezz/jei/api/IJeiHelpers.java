// Stand-in for JEI 4.x API (1.12): helpers JEI hands to plugins.
package mezz.jei.api;

import mezz.jei.api.ingredients.IIngredientBlacklist;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();

    IIngredientBlacklist getIngredientBlacklist();
}
