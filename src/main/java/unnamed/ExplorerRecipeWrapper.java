package unnamed;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

public class ExplorerRecipeWrapper implements IRecipeWrapper
{
	private final ExplorerRecipe recipe;

	public ExplorerRecipeWrapper(ExplorerRecipe recipe)
	{
		this.recipe = recipe;
	}

	@Override
	public void getIngredients(IIngredients ingredients)
	{
		ingredients.setInput(VanillaTypes.ITEM, this.recipe.getInput());
		ingredients.setOutput(VanillaTypes.ITEM, this.recipe.getOutput());
	}

	public ExplorerRecipe getRecipe()
	{
		return this.recipe;
	}
}
