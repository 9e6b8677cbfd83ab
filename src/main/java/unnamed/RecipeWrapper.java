/*
 * Shows one RecipeEntry in JEI as a single input stack and a single output stack.
 */
package unnamed;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

public class RecipeWrapper implements IRecipeWrapper
{
	private final RecipeEntry recipe;

	public RecipeWrapper(RecipeEntry recipe)
	{
		this.recipe = recipe;
	}

	@Override
	public void getIngredients(IIngredients ingredients)
	{
		ingredients.setInput(VanillaTypes.ITEM, this.recipe.getInput());
		ingredients.setOutput(VanillaTypes.ITEM, this.recipe.getOutput());
	}

	public RecipeEntry getRecipe()
	{
		return this.recipe;
	}
}
