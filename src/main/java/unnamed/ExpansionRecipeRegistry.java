/*
 * Holds the expansion recipes in two static collections: a map from input stack to RecipeEntry for
 * lookups, and a list of the same entries. registerDefaultRecipes fills them with four fixed
 * input/output pairs and then caches one size-1 copy of each input. addRecipe refuses duplicates,
 * and removeRecipe drops an entry from both collections.
 */
package unnamed;

import gnu.trove.map.hash.TCustomHashMap;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

import ru.nikitavov.starngelib.util.itemutil.CustomItemStackHelper;
import ru.nikitavov.starngelib.util.itemutil.hashingstrategy.ItemStackHashingStrategy;

public class ExpansionRecipeRegistry
{

    public static final ArrayList<RecipeEntry> recipes = new ArrayList<>();

    /**
     * Hashed with ItemStackHashingStrategy, so getRecipe and the duplicate check match stacks by
     * that strategy, not by object identity.
     */
    public static TCustomHashMap<ItemStack, RecipeEntry> recipeMap = new TCustomHashMap<>(new ItemStackHashingStrategy());

    /**
     * Inside this class it is assigned only by registerDefaultRecipes, so recipes added or removed
     * later are not reflected here until that method runs again.
     */
    public static ItemStack[] cachedInputStacks;

    public static void registerDefaultRecipes()
    {

        // Emptying the map first lets this method run again without addRecipe's duplicate check
        // throwing.
        recipeMap.clear();

        addRecipe(new ItemStack(ModContent.destructionMatrix, 1, 4), new ItemStack(ModContent.destructionMatrix, 1, 0));
        addRecipe(new ItemStack(ModContent.destructionMatrix, 1, 5), new ItemStack(ModContent.destructionMatrix, 1, 1));
        addRecipe(new ItemStack(ModContent.destructionMatrix, 1, 7), new ItemStack(ModContent.destructionMatrix, 1, 3));
        addRecipe(new ItemStack(ModContent.destructionMatrix, 1, 6), new ItemStack(ModContent.destructionMatrix, 1, 2));

        cachedInputStacks = getInputStacks();
    }

    public static RecipeEntry getRecipe(ItemStack stack)
    {

        // Yields null when no recipe matches the stack.
        return  recipeMap.get(stack);
    }

    public static void addRecipe(ItemStack input, ItemStack output)
    {
        if(recipeMap.containsKey(input))
            throw new IllegalArgumentException("Duplicate recipe tried to register");

        if(CustomItemStackHelper.itemStacksIsEmpty(input, output))
            throw new IllegalArgumentException("Incoming item is empty");

        if(!CustomItemStackHelper.itemStacksIsEmpty(input, output))
        {
            // The output's own amount, read with func_190916_E, is passed as the third argument.
            RecipeEntry recipe = new RecipeEntry(input, output, output.func_190916_E());
            recipeMap.put(input,recipe);
            recipes.add(recipe);
        }
    }

    public static void removeRecipe(ItemStack stack)
    {

        if(CustomItemStackHelper.itemStacksIsEmpty(stack))
            throw new IllegalArgumentException("Incoming item is empty");

        // If nothing matched, remove yields null and the following list removal finds no element
        // to drop.
        RecipeEntry recipe = recipeMap.remove(stack);

        recipes.remove(recipe);
    }

    public static ItemStack[] getInputStacks()
    {
        // The array follows the map's iteration order, not the order in which recipes were
        // registered.
        return recipeMap.values()
                .stream()
                .map(recipe -> ItemHandlerHelper.copyStackWithSize(recipe.getInput(), 1))
                .toArray(ItemStack[]::new);
    }
}
