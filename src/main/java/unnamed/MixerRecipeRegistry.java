/*
 * Keeps a static registry of two-input mixer recipes. register builds a RecipeMixer, appends it to
 * a flat list and indexes it in a nested map under both input orders, so find, contains and
 * hasInput answer no matter which slot holds which item. unregister and removeByOutput delete from
 * both structures. collectInputItems walks the nested map to gather a stack for each input item.
 * registerDefaults empties the map and reloads the built-in set.
 */
package unnamed;

import gnu.trove.map.hash.TCustomHashMap;

import java.util.ArrayList;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.CustomItemStackHelper;
import ru.nikitavov.starngelib.util.itemutil.hashingstrategy.ItemStackHashingStrategy;

public class MixerRecipeRegistry {

    /**
     * The outer key is one input and the inner key is the other. Both levels use
     * ItemStackHashingStrategy, so key equality is whatever that strategy defines.
     */
    public static final TCustomHashMap<ItemStack, TCustomHashMap<ItemStack, RecipeMixer>> recipeMap = new TCustomHashMap<>(new ItemStackHashingStrategy());
    public static final ArrayList<RecipeMixer> recipes = new ArrayList<>();
    /**
     * Unlike recipeMap, this set is built without a custom hashing strategy.
     */
    public static HashSet<ItemStack> collectedItems = new HashSet<>();

    @Nullable
    public static RecipeMixer find(ItemStack left, ItemStack right) {
        // Null means no inner map exists for left. Because register stores both orders, find(b, a)
        // returns the same recipe as find(a, b).
        TCustomHashMap<ItemStack, RecipeMixer> rightHashMap = recipeMap.get(left);
        if (rightHashMap == null) return null;
        return rightHashMap.get(right);
    }

    public static void registerDefaults() {
        // Emptying the map first means the duplicate check in register finds nothing, so these
        // defaults do not throw when this method runs again.
        recipeMap.clear();

        // Example: this recipe is stored at recipeMap[alloy stack][three-item stack] and at
        // recipeMap[three-item stack][alloy stack], so either slot order resolves to the same
        // RecipeMixer.
        register(new ItemStack(ModContent.alloy), new ItemStack(Items.field_151042_j, 3), new ItemStack(ModContent.vector, 1, 0), 160, 500);
        register(new ItemStack(ModContent.alloy, 2), new ItemStack(Items.field_151043_k, 3), new ItemStack(ModContent.vector, 1, 1), 320, 1_000);
        register(new ItemStack(ModContent.alloy, 3), new ItemStack(Items.field_151045_i, 3), new ItemStack(ModContent.vector, 1, 2), 640, 2_000);
        register(new ItemStack(ModContent.alloy, 4), new ItemStack(Items.field_151166_bC, 3), new ItemStack(ModContent.vector, 1, 3), 1_280, 4_000);

        register(new ItemStack(ModContent.intermediate), new ItemStack(ModContent.alloy, 4, 1), new ItemStack(ModContent.intermediate, 1, 1), 600, 10_000);
        register(new ItemStack(ModContent.intermediate, 1, 1), new ItemStack(ModContent.alloy, 4, 2), new ItemStack(ModContent.intermediate, 1, 2), 600, 10_000);

        register(new ItemStack(ModContent.pyreComponent, 3), new ItemStack(Items.field_151043_k, 1), new ItemStack(ModContent.alloy), 60, 100);

        // The same left stack is used in all three recipes, so they share one inner map under that
        // key and differ only by the purifier stack.
        register(new ItemStack(ModContent.alloy), new ItemStack(ModContent.purifier, 1, 1), new ItemStack(ModContent.alloy, 1, 1), 80, 100);
        register(new ItemStack(ModContent.alloy), new ItemStack(ModContent.purifier, 1, 2), new ItemStack(ModContent.alloy, 1, 2), 80, 100);
        register(new ItemStack(ModContent.alloy), new ItemStack(ModContent.purifier, 1, 3), new ItemStack(ModContent.alloy, 1, 3), 80, 100);
    }

    public static boolean contains(@Nonnull ItemStack left, @Nonnull ItemStack right) {
        return find(left, right) != null;
    }

    public static boolean hasInput(@Nonnull ItemStack left) {
        // This checks only the outer map, so it is true whenever an inner map exists for left.
        // register creates one for both inputs of every recipe.
        return recipeMap.get(left) != null;
    }

    public static void register(ItemStack left, ItemStack right, ItemStack output, int energyPerTick, int ticks) {
        // The emptiness test runs before the duplicate lookup, so an empty stack never reaches the
        // map.
        if (CustomItemStackHelper.itemStacksIsEmpty(new ItemStack[]{left, right, output})) {
            throw new IllegalArgumentException("Incoming or outgoing item is empty");
        } else if (find(left, right) != null) {
            throw new DuplicateRecipeException(RecipeMixer.class.getName(), left, right);
        }
        RecipeMixer mixerRecipe = new RecipeMixer(left, right, output, energyPerTick, ticks);
        recipes.add(mixerRecipe);
        // stored under both input orders so lookups ignore slot order
        putRecipe(mixerRecipe, left, right);
        putRecipe(mixerRecipe, right, left);
    }

    public static void unregister(ItemStack left, ItemStack right) {
        if (CustomItemStackHelper.itemStacksIsEmpty(new ItemStack[]{left, right})) {
            throw new IllegalArgumentException("Incoming item is empty");
        }
        RecipeMixer recipe = find(left, right);
        if (recipe != null) {
            // This removes both mirrored entries that register added. The inner maps stay in
            // recipeMap even when they become empty.
            recipeMap.get(left).remove(right);
            recipeMap.get(right).remove(left);
            recipes.remove(recipe);
        }
    }

    public static void removeByOutput(ItemStack output) {
        if (output.func_190926_b()) {
            throw new IllegalArgumentException("Outgoing item is empty");
        }

        // Each inner map drops every entry whose recipe output passes ItemStack.func_179545_c
        // against output. Both mirrored entries of a matching recipe hold the same recipe, so both
        // are removed. Emptied inner maps remain.
        recipeMap.values().forEach(itemStackMixerRecipeTCustomHashMap -> itemStackMixerRecipeTCustomHashMap.values().removeIf(mixerRecipe -> ItemStack.func_179545_c(output, mixerRecipe.getOutput())));

        // The flat list is filtered with the same test, so it matches the map afterwards.
        recipes.removeIf(mixerRecipe -> ItemStack.func_179545_c(output, mixerRecipe.getOutput()));
    }

    public static ItemStack[] collectInputItems() {
        // Each recipe is reached through both of its mirrored entries, so its two inputs are added
        // twice.
        for (TCustomHashMap<ItemStack, RecipeMixer> value : recipeMap.values()) {
            for (RecipeMixer mixerRecipe : value.values()) {
                // Each new stack is built from func_77973_b alone through the one-argument
                // ItemStack constructor. The recipe stack's count and metadata are not carried
                // over.
                collectedItems.add(new ItemStack(mixerRecipe.getLeft().func_77973_b()));
                collectedItems.add(new ItemStack(mixerRecipe.getRight().func_77973_b()));
            }
        }
        return collectedItems.toArray(new ItemStack[0]);
    }

    private static void putRecipe(RecipeMixer mixerRecipe, ItemStack left, ItemStack right) {
        // The first time a stack is used as an outer key, computeIfAbsent creates its inner map
        // with the same hashing strategy. A put for an existing pair would overwrite the entry,
        // but register's find check rejects such a pair first.
        recipeMap.computeIfAbsent(left, itemStack -> new TCustomHashMap<>(new ItemStackHashingStrategy())).put(right, mixerRecipe);
    }
}
