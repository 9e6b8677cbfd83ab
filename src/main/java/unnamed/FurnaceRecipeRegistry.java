/*
 * Registers dark furnace recipes from CraftTweaker ingredients, indexing each recipe under every
 * stack its input expands to and also keeping it in a list. addRecipe checks its arguments in
 * turn, logging a CraftTweaker error and returning on the first failure, so an invalid recipe is
 * skipped without throwing.
 */
package unnamed;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.api.item.IIngredient;

import gnu.trove.map.hash.TCustomHashMap;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.hashingstrategy.ItemStackHashingStrategy;

public class FurnaceRecipeRegistry {

    /**
     * Keys are hashed and compared through ItemStackHashingStrategy instead of ItemStack's own
     * identity-based equals.
     */
    public static final TCustomHashMap<ItemStack, FurnaceRecipe> recipesByStack = new TCustomHashMap<>(new ItemStackHashingStrategy());

    public static final List<FurnaceRecipe> recipes = new ArrayList<>();

    public static FurnaceRecipe getRecipe(@Nonnull ItemStack stack) {
        return recipesByStack.get(stack);
    }

    public static void addRecipe(IIngredient input, IIngredient output, @Nullable IIngredient catalyst, byte stage, int energy, int time) {
        if (input == null) {
            CraftTweakerAPI.logError(String.format("[%s] Input is null! Ignored.", "dark_furnace"));
            return;
        }

        List<ItemStack> inputS = IngredientHelper.getAllStacks(input);

        if (inputS.isEmpty()) {
            CraftTweakerAPI.logError(String.format("[%s] Input#getItems is null or empty! Ignored.", "dark_furnace"));
            return;
        }

        // If any expanded input stack already has a recipe, the whole recipe is rejected, so no
        // partial registration happens.
        if (inputS.stream().anyMatch(recipesByStack::containsKey)) {
            CraftTweakerAPI.logError(String.format("[%s] Recipe for input %s(%s) already registered! Ignored.", "dark_furnace", input, input.getClass()));
            return;
        }

        if (output == null) {
            CraftTweakerAPI.logError(String.format("[%s] Output is null! Ignored.", "dark_furnace"));
            return;
        }

        // Amounts are limited so four times the amount fits a 64-item slot: an amount of 16
        // passes, while 17 gives 68 and is refused.
        if (output.getAmount() * 4 > 64) {
            CraftTweakerAPI.logError(String.format("[%s] Output resource size*4[%d] cannot be inserted to output slot! Ignored.", "dark_furnace", output.getAmount() * 4));
            return;
        }

        if (catalyst != null && catalyst.getAmount() * 4 > 64) {
            CraftTweakerAPI.logError(String.format("[%s] Output catalyst size*4[%d] cannot be inserted to output slot! Ignored.", "dark_furnace", catalyst.getAmount() * 4));
            return;
        }

        // Only the first stack of the output and catalyst ingredients is stored, and the same
        // recipe object is shared by all input keys.
        FurnaceRecipe recipe = new FurnaceRecipe(inputS, IngredientHelper.getFirstStack(output), catalyst == null ? null : IngredientHelper.getFirstStack(catalyst), stage, energy, time);
        inputS.forEach(x -> recipesByStack.put(x, recipe));

        recipes.add(recipe);
    }
}
