/*
 * Default wrappers that forward damage reads and writes to the ItemStack methods, so implementers
 * get stack damage behaviour without writing it themselves.
 */
package su.selleria.borealisexpansion.util.interfaces;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IDamageableItem {

    /**
     * Forwards the amount and the possibly null player to ItemStack's own damageItem, which
     * applies its usual rules.
     */
    default void damageItem(ItemStack stack, int amount, @Nullable EntityPlayer player) {
        stack.func_77972_a(amount, player); // damageItem
    }

    default int getItemDamage(ItemStack itemStack) {
        return itemStack.func_77952_i(); // getItemDamage
    }

    default int getMaxDamage(ItemStack itemStack) {
        return itemStack.func_77958_k(); // getMaxDamage
    }
}
