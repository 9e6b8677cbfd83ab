package unnamed;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.item.ItemStack;

public class CollectorRecipeWrapper implements IRecipeWrapper {
    private final Expansion expansion;

    public CollectorRecipeWrapper(Expansion expansion) {
        this.expansion = expansion;
    }

    public Expansion getInput() {
        return expansion;
    }

    public ItemStack getOutput() {
        return new ItemStack(ModContent.matrixRecipeType, 1, expansion.getDimension().getMeta());
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        ingredients.setInput(VanillaTypes.ITEM, getOutput());
        ingredients.setOutput(VanillaTypes.ITEM, expansion.getStack());
    }
}
