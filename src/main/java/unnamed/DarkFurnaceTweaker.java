/*
 * Gives scripts a dark furnace recipe hook in three overloads. The shorter ones fill in defaults
 * and call the full one, which queues a Recipe action instead of adding the recipe at once. Only
 * when the action is applied does the recipe go to FurnaceRecipeRegistry.
 */
package unnamed;

import com.blamejared.mtlib.utils.BaseAction;

import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;

import javax.annotation.Nullable;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.borealisexpansion.dark_furnace")
@ModOnly("borealisexpansion")
@ZenRegister
public class DarkFurnaceTweaker
{
    public static final String NAME = "dark_furnace";

    @ZenMethod
	public static void addRecipe(IIngredient input, IIngredient secondInput, @Nullable IIngredient extra,
								 byte chance, int time, int amount)
    {
    	CraftTweakerActions.mainActions.add(new Recipe(input, secondInput, extra, chance, time, amount));
    }

	@ZenMethod
	public static void addRecipe(IItemStack input, IItemStack secondInput, IItemStack extra, byte chance)
    {
    	// Defaults to time 40 and amount 10; e.g. addRecipe(a, b, c, 5) queues (a, b, c, 5, 40,
    	// 10).
    	addRecipe(input, secondInput, extra, chance, 40, 10);
    }

	@ZenMethod
	public static void addRecipe(IItemStack input, IItemStack secondInput)
    {
    	// No extra output, so chance is 0 as well.
    	addRecipe(input, secondInput, null, (byte) 0, 40, 10);
    }


    private static class Recipe extends BaseAction
    {
    	IIngredient input;
    	IIngredient secondInput;
    	IIngredient extra;
    	int time;
    	int amount;
    	byte chance;

		protected Recipe(IIngredient input, IIngredient secondInput, IIngredient extra, byte chance, int time, int amount)
		{
			// NAME labels the action in the script framework's reporting.
			super(NAME);
			this.input = input;
			this.secondInput = secondInput;
			this.extra = extra;
			this.chance = chance;
			this.time = time;
			this.amount = amount;
		}

		@Override
		public void apply()
		{
			FurnaceRecipeRegistry.addRecipe(input, secondInput, extra, chance, time, amount);
		}
	}
}
