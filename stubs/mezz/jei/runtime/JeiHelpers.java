// Stand-in for JEI 4.x (1.12) internal: the helpers handed to plugins.
package mezz.jei.runtime;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientBlacklist;

public class JeiHelpers implements IJeiHelpers {
    private final IGuiHelper guiHelper;
    private final IIngredientBlacklist ingredientBlacklist;

    public JeiHelpers(IGuiHelper guiHelper, IIngredientBlacklist ingredientBlacklist) {
        this.guiHelper = guiHelper;
        this.ingredientBlacklist = ingredientBlacklist;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return guiHelper;
    }

    @Override
    public IIngredientBlacklist getIngredientBlacklist() {
        return ingredientBlacklist;
    }
}
