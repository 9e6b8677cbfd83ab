/*
 * Adapts a OneFurnaceRecipe for JEI. Its input list and output are copied into fields when the
 * wrapper is built. getIngredients then reports the whole input list as the alternatives for one
 * single input slot, and the stack as the only output.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import lombok.Getter;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.item.ItemStack;

public class ExpansionRecipeWrapper implements IRecipeWrapper
{
    @Getter
    private final List<ItemStack> inputs;

    @Getter
    private final ItemStack output;

    public ExpansionRecipeWrapper(OneFurnaceRecipe recipe)
    {

        inputs = recipe.getInput();
        output = recipe.getOutput();
    }

    @Override
    public void getIngredients(IIngredients ingredients)
    {
        // Wrapping the list in a singleton makes every input stack an alternative for one slot,
        // rather than a separate ingredient each.
        ingredients.setInputLists(VanillaTypes.ITEM, Collections.singletonList(inputs));
        ingredients.setOutput(VanillaTypes.ITEM,  output);
    }
}
