/*
 * Keeps registered ItemEntry objects reachable by output stack (compared with
 * ItemStackHashingStrategy), by integer id, and in registration order. init registers one entry
 * per world variant from meta 2 upward, each pairing a meta-0 input stack with a same-item output
 * stack at that meta.
 */
package unnamed;

import gnu.trove.map.hash.TCustomHashMap;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.hashingstrategy.ItemStackHashingStrategy;

public class ItemEntryRegistry {
    public static final TCustomHashMap<ItemStack, ItemEntry> byStack = new TCustomHashMap<>(new ItemStackHashingStrategy());

    public static final Int2ObjectOpenHashMap<ItemEntry> byId      = new Int2ObjectOpenHashMap<>();
    public static final ArrayList<ItemEntry>                             all       = new ArrayList<>();

    public static void init() {
        ItemStack inputStack = new ItemStack(
                ModContent.matrixRecipeType, 1, 0
        );

        // Starting at 2 skips metas 0 and 1, and each id comes from the variant's getMeta.
        for (int i = 2; i < WorldVariant.values().length; i++) {
            register(
                    inputStack, new ItemStack(ModContent.matrixRecipeType, 1, i),
                    WorldVariant.fromMeta(i).getMeta()
            );
        }

    }

    public static boolean containsStack(ItemStack stack) {
        return byStack.containsKey(stack);
    }

    public static boolean containsId(int id) {
        return byId.containsKey(id);
    }

    public static ItemEntry getEntry(ItemStack stack) {
        return byStack.get(stack);
    }

    public static ItemEntry getEntry(int id) {
        return byId.get(id);
    }

    /**
     * Only the id is checked for duplicates, so an output equal under the hashing strategy
     * replaces the byStack mapping while byId and all keep both entries.
     */
    public static void register(ItemStack period, ItemStack skit, int id) {
        if (containsId(id)) {
            throw new DuplicateRecipeException(ItemEntry.class.getName());
        }

        // Both checks run before any put, so a failed call changes none of the three collections.
        if (period.func_190926_b()) {
            throw new IllegalArgumentException("Incoming item is empty");
        }

        ItemEntry result = new ItemEntry(period, skit, id);
        byStack.put(skit, result);

        byId.put(id, result);

        all.add(result);
    }

}
