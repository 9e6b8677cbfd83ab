/*
 * Static registry mapping item stacks to ItemValue records built from four integers: popularity,
 * orders, demand and funds. Each entry is held twice: in a map keyed by stack for lookups, and in
 * a list that keeps registration order. register and unregister update both. registerDefaults
 * fills it with a fixed set of items, and calling it a second time throws because register rejects
 * stacks already present. getAllItems returns count-one copies of the registered stacks.
 */
package unnamed;

import gnu.trove.map.hash.TCustomHashMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.hashingstrategy.ItemStackHashingStrategy;

public class ItemValueRegistry {

    /**
     * Key equality is decided by ItemStackHashingStrategy rather than by ItemStack object
     * identity.
     */
    public static final TCustomHashMap<ItemStack, ItemValue> entries = new TCustomHashMap<>(new ItemStackHashingStrategy());
    /**
     * Same entries in registration order, kept in step with entries.
     */
    public static final ArrayList<ItemValue> valueList = new ArrayList<>();

    public static void registerDefaults() {
        // After the stack come popularity, orders, demand and funds. The count, and the metadata
        // on some entries, are given on the stack itself.
        register(new ItemStack(Items.field_151042_j, 2), 70, 60, 80, 8);
        register(new ItemStack(Items.field_151043_k, 2), 70, 60, 80, 6);
        register(new ItemStack(Items.field_151166_bC, 1), 80, 40, 120, 12);
        register(new ItemStack(Items.field_151045_i, 1), 80, 40, 100, 24);
        register(new ItemStack(Items.field_151144_bL, 1, 1), 50, 40, 220, 48);
        register(new ItemStack(Items.field_151156_bN, 1), 40, 20, 320, 180);
        register(new ItemStack(Items.field_179563_cD), 80, 40, 80, 14);
        register(new ItemStack(Items.field_179562_cC), 80, 40, 80, 14);
        register(new ItemStack(Items.field_151153_ao), 40, 30, 80, 24);
        register(new ItemStack(Items.field_151153_ao, 1, 1), 40, 30, 160, 48);
        register(new ItemStack(Items.field_151119_aD, 4), 90, 70, 80, 4);
        register(new ItemStack(Items.field_151016_H), 90, 60, 80, 4);
        register(new ItemStack(Items.field_151008_G), 90, 80, 80, 2);
        register(new ItemStack(Items.field_151007_F), 90, 80, 80, 2);
        register(new ItemStack(Items.field_151103_aS), 90, 80, 80, 3);
        register(new ItemStack(Items.field_151116_aA), 90, 80, 80, 5);
        register(new ItemStack(Items.field_151070_bp), 80, 60, 80, 4);
        register(new ItemStack(Items.field_185161_cS), 80, 60, 80, 8);
        register(new ItemStack(Items.field_151123_aH), 80, 70, 80, 5);
        register(new ItemStack(Items.field_151100_aR), 80, 40, 80, 5);
        register(new ItemStack(Items.field_151114_aO), 80, 40, 80, 6);
        register(new ItemStack(Items.field_151075_bm), 90, 80, 80, 5);
        register(new ItemStack(Items.field_151072_bj), 80, 40, 80, 6);
        register(new ItemStack(Items.field_151079_bi), 80, 60, 80, 8);
        register(new ItemStack(Items.field_151058_ca), 80, 60, 80, 5);
        register(new ItemStack(Items.field_151032_g, 6), 90, 90, 80, 2);
        register(new ItemStack(Blocks.field_150478_aa, 4), 90, 90, 60, 2);
        register(new ItemStack(Items.field_151073_bk), 80, 40, 80, 14);
        register(new ItemStack(Items.field_151144_bL, 1, 5), 20, 10, 360, 320);
        register(new ItemStack(Items.field_185160_cR), 20, 20, 200, 160);
        register(new ItemStack(Items.field_190929_cY), 20, 10, 360, 240);
    }

    public static boolean contains(ItemStack stack) {
        return entries.containsKey(stack);
    }

    public static ItemValue get(ItemStack stack) {
        return entries.get(stack);
    }

    public static void register(ItemStack stack, int popularity, int orders, int demand, int funds) {
        // The duplicate check runs before the empty check. On either failure, neither the map nor
        // the list changes.
        if (contains(stack)) {
            throw new DuplicateRecipeException(ItemValue.class.getName(), stack);
        } else if (stack.func_190926_b()) {
            throw new IllegalArgumentException("Incoming item is empty");
        }

        ItemValue entry = new ItemValue(stack, popularity, orders, demand, funds);
        // Both collections receive the same ItemValue object, so changes to it show through either
        // one.
        entries.put(stack, entry);
        valueList.add(entry);
    }

    public static void unregister(ItemStack stack) {
        if (stack.func_190926_b()) {
            throw new IllegalArgumentException("Incoming item is empty");
        } else {
            // For an unregistered stack, remove returns null. valueList.remove(null) then matches
            // nothing, because only non-null entries are ever added.
            ItemValue aggregator = entries.remove(stack);
            valueList.remove(aggregator);
        }
    }

    public static ItemStack[] getAllItems() {
        // The result follows HashSet iteration order, not registration order.
        Set<ItemStack> entries0 = new HashSet<>();

        for(ItemValue entry : entries.values()) {
            ItemStack val = entry.getStack().func_77946_l();
            // Copies are set to a count of 1, so callers get the item kind without the registered
            // count and cannot alter the stored stacks.
            val.func_190920_e(1);
            entries0.add(val);
        }

        return entries0.toArray(new ItemStack[0]);
    }
}
