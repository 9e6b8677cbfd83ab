/*
 * Default storage limits for an item bag: storing is always allowed, capacity is fixed, and the
 * slot count is read from the stack's NBT.
 */
package su.selleria.borealisexpansion.util.interfaces;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

public interface ItemStorageLimits {

    default boolean canStore(ItemStack bag) {
        return true;
    }

    /**
     * Reads the int "inventorySize" from the "accurate" sub-compound through NBTTagCompoundHelper
     * and never returns less than 10. For example, an absent key reads 0 and gives 10, while a
     * stored 25 gives 25.
     */
    default int getInventorySize(ItemStack stack)
    {
        return Math.max(10, NBTTagCompoundHelper.getOrCreateCompoundTag(NBTTagCompoundHelper.ensureTagCompound(stack), "accurate")
                                              .func_74762_e("inventorySize")); // getInteger
    }

    /**
     * The same 64000 for every stack unless overridden.
     */
    default int getMaxStorage(ItemStack stack)
    {
        return 64000;
    }
}
