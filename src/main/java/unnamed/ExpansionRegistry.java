package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;

import net.minecraft.item.ItemStack;

public class ExpansionRegistry {
    public static final EnumMap<ExpansionDimension, Expansion> expansionsByDimension = new EnumMap<>(ExpansionDimension.class);
    public static final ArrayList<Expansion> expansions = new ArrayList<>();

    public static void registerAll() {
        register(new ItemStack(ModItems.matrixItem, 1, 1), ExpansionDimension.OVER_WORLD);
        register(new ItemStack(ModItems.matrixItem, 1, 2), ExpansionDimension.NETHER);
        register(new ItemStack(ModItems.matrixItem, 1, 3), ExpansionDimension.END);
    }

    public static Expansion getExpansion(ExpansionDimension dimension) {
        return expansionsByDimension.get(dimension);
    }

    public static void register(ItemStack stack, ExpansionDimension dim) {
        Expansion expansion = new Expansion(stack, dim);
        expansionsByDimension.put(dim, expansion);
        expansions.add(expansion);
    }
}
