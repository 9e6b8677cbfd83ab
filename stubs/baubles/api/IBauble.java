// Stand-in for Baubles API (1.12): an item that can be worn in a bauble slot.
package baubles.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IBauble {
    BaubleType getBaubleType(ItemStack itemStack);

    default void onWornTick(ItemStack itemStack, EntityLivingBase player) {
    }

    default void onEquipped(ItemStack itemStack, EntityLivingBase player) {
    }

    default void onUnequipped(ItemStack itemStack, EntityLivingBase player) {
    }

    default boolean canEquip(ItemStack itemStack, EntityLivingBase player) {
        return true;
    }

    default boolean canUnequip(ItemStack itemStack, EntityLivingBase player) {
        return true;
    }

    default boolean willAutoSync(ItemStack itemStack, EntityLivingBase player) {
        return false;
    }
}
