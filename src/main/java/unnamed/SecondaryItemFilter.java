package unnamed;

import net.minecraft.item.ItemStack;

public final class SecondaryItemFilter {
    private SecondaryItemFilter() {
    }

    public static boolean accepts(ItemStack stack) {
        return BorealisGrindstone.getItemValue(stack) != 0;
    }
}
