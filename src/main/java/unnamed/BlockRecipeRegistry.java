/*
 * Keeps machine recipes keyed by the block they apply to, plus a list of the same recipes in
 * insertion order. registerRecipes adds the built-in entry, addRecipe validates and stores into
 * both collections, and removeRecipe drops a block's recipe from both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.CustomItemStackHelper;

public class BlockRecipeRegistry {
    public static final HashMap<Block, MachineRecipe> recipesByBlock = new HashMap<>();
    public static final ArrayList<MachineRecipe> recipes = new ArrayList<>();

    //Register all recipes here
    public static void registerRecipes() {
        // Clearing the map first lets this run more than once without addRecipe's duplicate-block
        // check throwing.
        recipesByBlock.clear();
        addRecipe(ModBlocks.darkOre, new ItemStack(ModContent.destructionMatrix, 1, 4),
                1,6,new ItemStack(ModContent.darkIngot),
                1, 1, 20, 1000);
    }

    public static MachineRecipe getRecipe(Block block){
        return recipesByBlock.get(block);
    }

    public static void addRecipe(Block block, ItemStack incoming, int incomingCount, int energyCost, ItemStack output,
                                 int outputCount, int inputTier, int requiredTime, int storedEnergy) {
        // One recipe per block; a second registration for the same block throws.
        if(recipesByBlock.containsKey(block)){
            throw new DuplicateRecipeException(MachineRecipe.class.getName(), new ItemStack(block));
        }

        // Rejected only when both the incoming and output stacks are empty; either one alone may
        // be empty.
        if(CustomItemStackHelper.itemStacksIsEmpty(new ItemStack[]{incoming}) && CustomItemStackHelper.itemStacksIsEmpty(new ItemStack[]{output})) {
            throw new IllegalArgumentException("Incoming item is empty");
        }
        MachineRecipe recipe = new MachineRecipe(block, incoming, incomingCount, energyCost, output, outputCount, inputTier, requiredTime, storedEnergy);

        recipesByBlock.put(block, recipe);
        recipes.add(recipe);
    }

    public static void removeRecipe(Block block){
        MachineRecipe recipe = recipesByBlock.remove(block);
        recipes.remove(recipe);
    }
}
