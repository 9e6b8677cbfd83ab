/*
 * Keeps one Expansion per WorldVariant, both in a map for lookup and in a list in registration
 * order. registerAll adds overworld, nether and end entries built from matrixItem metadata 1 to 3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;

import net.minecraft.item.ItemStack;

public class ExpansionRegistry {
    public static final EnumMap<WorldVariant, Expansion> expansionsByDimension = new EnumMap<>(WorldVariant.class);
    public static final ArrayList<Expansion> expansions = new ArrayList<>();

    public static void registerAll() {
        register(new ItemStack(ModContent.matrixItem, 1, 1), WorldVariant.OVER_WORLD);
        register(new ItemStack(ModContent.matrixItem, 1, 2), WorldVariant.NETHER);
        register(new ItemStack(ModContent.matrixItem, 1, 3), WorldVariant.END);
    }

    /**
     * Null for any variant not yet registered, including every lookup made before registerAll.
     */
    public static Expansion getExpansion(WorldVariant dimension) {
        return expansionsByDimension.get(dimension);
    }

    /**
     * Registering a variant twice replaces its map entry but leaves both in the list.
     */
    public static void register(ItemStack stack, WorldVariant dim) {
        Expansion expansion = new Expansion(stack, dim);
        expansionsByDimension.put(dim, expansion);
        expansions.add(expansion);
    }
}
