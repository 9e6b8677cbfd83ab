/*
 * Treats an item's damage value as its stored charge: reading, draining and checking charge all go
 * through item damage.
 */
package su.selleria.borealisexpansion.util.interfaces;

import net.minecraft.item.ItemStack;

import unnamed.KeepName;

@KeepName
public interface IChargeable {

    /**
     * For example, damage 10 drained by 3 becomes 7. The result is passed to setItemDamage without
     * any clamping in this method.
     */
    default void drain(ItemStack stack, int amount) {
        stack.func_77964_b(stack.func_77952_i() - amount); // setItemDamage, getItemDamage
    }

    default int getCharge(ItemStack stack) {
        return stack.func_77952_i(); // getItemDamage
    }

    /**
     * True for any damage above zero, so a stack at damage 0 counts as empty.
     */
    default boolean hasCharge(ItemStack stack) {
        return getCharge(stack) > 0;
    }
}
