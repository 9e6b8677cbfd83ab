package unnamed;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

/**
 * Helpers to get {@link ItemStack}s from an {@link IIngredient}.
 */
public class IngredientHelper {

    /**
     * Returns a copy of the {@link ItemStack} behind the {@link IIngredient}, or the empty stack.
     * @param ingredient {@link IIngredient} to convert.
     * @return converted {@link ItemStack}.
     */
    @Nonnull
    public static ItemStack toItemStack(@Nonnull final IIngredient ingredient) {
        final Object internal = ingredient.getInternal();
        // Only an ItemStack internal converts. Any other internal object yields the empty stack.
        // The copy lets callers change the result without touching the ingredient's own stack.
        return internal instanceof ItemStack ? ((ItemStack) internal).func_77946_l() : ItemStack.field_190927_a;
    }

    /**
     * Returns a copy of the first non-empty {@link ItemStack} among the ingredient's {@link IItemStack}s.
     * @param ingredient {@link IIngredient} object.
     * @return non-empty {@link ItemStack} object if {@param ingredient} has corresponded {@link IItemStack}s.
     */
    @Nonnull
    public static ItemStack getFirstStack(@Nullable final IIngredient ingredient) {
        if (ingredient == null) {
            return ItemStack.field_190927_a;
        }
        final List<IItemStack> items = ingredient.getItems();
        if (items != null && !items.isEmpty()) {
            // Because items is non-empty, the loop assigns stack at least once. If every item
            // converts to empty, stack holds the last empty result, and the check below returns
            // the empty stack.
            ItemStack stack = null;
            for (IItemStack item : items) {
                stack = toItemStack(item);
                if (!stack.func_190926_b()) {
                    break;
                }
            }
            return !stack.func_190926_b() ? stack.func_77946_l() : ItemStack.field_190927_a;
        }
        return ItemStack.field_190927_a;
    }

    /**
     * Returns the first stack of each {@link IItemStack} of {@param ingredient}.
     * @param ingredient {@link IIngredient} object.
     * @return list of the {@link ItemStack} objects.
     */
    @Nonnull
    public static List<ItemStack> getAllStacks(@Nullable final IIngredient ingredient) {
        if (ingredient == null) {
            return Collections.emptyList();
        }
        final List<IItemStack> items = ingredient.getItems();
        if (items == null || items.isEmpty()) {
            return Collections.emptyList();
        }
        // Each IItemStack is treated as an ingredient of its own and reduced to its first
        // non-empty stack. Items that convert to nothing stay in the list as empty stacks, so the
        // list is as long as items.
        return items.stream().map(IngredientHelper::getFirstStack).collect(Collectors.toList());
    }

    /**
     * Hidden default constructor.
     */
    private IngredientHelper() {}

}
