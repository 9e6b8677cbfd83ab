// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: item stack comparison and merging used by machines and recipe maps.
package ru.nikitavov.starngelib.util.itemutil;

import java.util.Objects;

import net.minecraft.item.ItemStack;

public class RecipeHelper {
    public static final int WILDCARD = 32767;

    /** Same item and metadata (wildcard metadata matches any); NBT and count are not compared. */
    public static boolean itemEquals(ItemStack a, ItemStack b) {
        return itemEquals(a, b, false, false, false);
    }

    /**
     * Same item; metadata unless ignoreMeta (wildcard metadata matches any); the tags when checkNbt;
     * the counts when checkCount.
     */
    public static boolean itemEquals(ItemStack a, ItemStack b, boolean checkNbt, boolean checkCount, boolean ignoreMeta) {
        if (a == null || b == null) return a == b;
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        if (a.func_77973_b() != b.func_77973_b()) return false;
        if (!ignoreMeta) {
            int ma = a.func_77960_j();
            int mb = b.func_77960_j();
            if (ma != mb && ma != WILDCARD && mb != WILDCARD) return false;
        }
        if (checkCount && a.func_190916_E() != b.func_190916_E()) return false;
        return !checkNbt || Objects.equals(a.func_77978_p(), b.func_77978_p());
    }

    /** Whether all of stack fits onto target (target empty, or same item, meta and tag with room left). */
    public static boolean canMergeItemStack(ItemStack stack, ItemStack target) {
        if (stack == null || stack.func_190926_b()) return true;
        if (target == null || target.func_190926_b()) return true;
        return itemEquals(stack, target, true, false, false)
                && target.func_190916_E() + stack.func_190916_E() <= target.func_77976_d();
    }

    /** target with stack added (a copy of stack when target is empty); target unchanged when they cannot merge. */
    public static ItemStack mergeItemStack(ItemStack stack, ItemStack target) {
        if (stack == null || stack.func_190926_b()) return target;
        if (target == null || target.func_190926_b()) return stack.func_77946_l();
        if (!itemEquals(stack, target, true, false, false)) return target;
        ItemStack merged = target.func_77946_l();
        merged.func_190920_e(Math.min(target.func_77976_d(), target.func_190916_E() + stack.func_190916_E()));
        return merged;
    }

    public static boolean hasCount(ItemStack stack, int count) {
        return !stack.func_190926_b() && stack.func_190916_E() >= count;
    }

    public static boolean canInsertCountToItem(ItemStack stack, int count) {
        return stack.func_190916_E() + count <= stack.func_77976_d();
    }
}
