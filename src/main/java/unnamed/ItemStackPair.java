/*
 * Immutable holder of two item stacks, stored as given in the constructor and read back through
 * getters.
 */
package unnamed;

import net.minecraft.item.ItemStack;

public class ItemStackPair {
    private final ItemStack stack;
    private final ItemStack secondStack;

    public ItemStackPair(ItemStack stack, ItemStack secondStack) {
        this.stack = stack;
        this.secondStack = secondStack;
    }

    public ItemStack getStack() {
        return stack;
    }

    public ItemStack getSecondStack() {
        return secondStack;
    }
}
