// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: trove hashing strategy keying stacks by item and metadata.
package ru.nikitavov.starngelib.util.itemutil.hashingstrategy;

import gnu.trove.strategy.HashingStrategy;
import net.minecraft.item.ItemStack;

public class ItemStackHashingStrategy implements HashingStrategy<ItemStack> {
    @Override
    public int computeHashCode(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return 0;
        return 31 * System.identityHashCode(stack.func_77973_b()) + stack.func_77960_j();
    }

    @Override
    public boolean equals(ItemStack a, ItemStack b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j();
    }
}
