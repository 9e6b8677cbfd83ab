/*
 * Decides whether a stack may enter storage. It refuses null or empty stacks, items that set their
 * own storage limits, and bank items.
 */
package unnamed;

import net.minecraft.item.ItemStack;

public final class StorageItemFilter {
    private StorageItemFilter() {
    }

    public static boolean isAllowed(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return false;
        }

        if (stack.func_77973_b() instanceof su.selleria.borealisexpansion.util.interfaces.ItemStorageLimits) {
            return false;
        }

        return !MercenaryBankTileEntity.isBankItem(stack);
    }
}
