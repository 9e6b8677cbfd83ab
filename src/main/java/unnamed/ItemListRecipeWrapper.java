/*
 * Presents a PulverizerRegistry entry to JEI as one input slot and one output stack. The input
 * list is kept as the reference returned at construction.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import lombok.Getter;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.item.ItemStack;

@Getter
public class ItemListRecipeWrapper implements IRecipeWrapper
{
    private final List<ItemStack> inputs;
    private final ItemStack output;

    public ItemListRecipeWrapper(PulverizerRegistry definition)
    {
        this.inputs = definition.getInputs();
        this.output = definition.getOutput();
    }

    @Override
    public void getIngredients(IIngredients jeiIngredients)
    {
        // Wrapping the list in a singleton makes it a single slot that cycles through every listed
        // stack, not one slot per stack.
        jeiIngredients.setInputLists(VanillaTypes.ITEM, Collections.singletonList(inputs));
        jeiIngredients.setOutput(VanillaTypes.ITEM, this.output);
    }
}
