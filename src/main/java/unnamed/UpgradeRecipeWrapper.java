/*
 * Presents one UpgradeStackHolder as a JEI recipe. Its display stack and its stack are both listed
 * as item inputs, and its level and max level are drawn as two text lines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public class UpgradeRecipeWrapper implements IRecipeWrapper
{
	private final UpgradeStackHolder source;

	public UpgradeRecipeWrapper(UpgradeStackHolder source)
	{
		this.source = source;
	}

	@Override
	public void getIngredients(IIngredients ingredients)
	{

		List<ItemStack> inputs = new ArrayList<>();
		// The display stack comes first in the input list, followed by the holder's own stack.
		inputs.add(source.getDisplayStack());
		inputs.add(source.getStack());

		ingredients.setInputs(VanillaTypes.ITEM, inputs);
	}

	@Override
	public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY)
	{
		minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.grindstone.tip.level", source.getLevel()), 24, 19, -1, true);
		// The chance line is formatted with getMaxLevel, not with a separate chance value.
		minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.grindstone.tip.chance", source.getMaxLevel()), 24, 28, -1, true);
	}

	public UpgradeStackHolder getSource()
	{
		return source;
	}
}
