// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: item stack checks.
package ru.nikitavov.starngelib.util.itemutil;

import net.minecraft.item.ItemStack;

public class CustomItemStackHelper {
    /** true when any of the stacks is null or empty. */
    public static boolean itemStacksIsEmpty(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            if (stack == null || stack.func_190926_b()) return true;
        }
        return false;
    }
}
