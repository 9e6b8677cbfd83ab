// Stand-in for Forge 1.12.2: item stack helpers for item handlers.
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemHandlerHelper {
    /** True when b could be added onto a: both non-empty, same item and metadata, and equal tags (or both without one). */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b() || !a.func_77969_a(b)) return false;
        if (a.func_77942_o() != b.func_77942_o()) return false;
        NBTTagCompound tagA = a.func_77978_p();
        return tagA == null || tagA.equals(b.func_77978_p());
    }

    /** A copy of the stack holding size items (the empty stack for size 0). */
    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0) return ItemStack.field_190927_a;
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(size);
        return copy;
    }

    /** Puts the stack into the player's inventory; whatever does not fit is dropped at the player. */
    public static void giveItemToPlayer(EntityPlayer player, ItemStack stack) {
        if (stack.func_190926_b()) return;
        player.field_71071_by.func_70441_a(stack);
        if (!stack.func_190926_b()) player.func_71019_a(stack, false);
    }
}
