// Stand-in for Minecraft 1.12.2: item-durability advancement trigger (no advancements are tracked).
package net.minecraft.advancements.critereon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class ItemDurabilityTrigger {
    public void func_193158_a(EntityPlayerMP player, ItemStack stack, int newDurability) {}
}
