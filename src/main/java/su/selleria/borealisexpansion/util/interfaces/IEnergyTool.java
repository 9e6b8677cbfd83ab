package su.selleria.borealisexpansion.util.interfaces;

import net.minecraft.item.ItemStack;

public interface IEnergyTool extends IDamageableItem {

    int getDamage2(ItemStack stack);

    int getMaxCharge(ItemStack stack);
}
