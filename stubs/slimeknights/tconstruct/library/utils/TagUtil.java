// Stand-in for Tinkers' Construct API: NBT helpers for tool stacks.
package slimeknights.tconstruct.library.utils;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class TagUtil {
    private TagUtil() {
    }

    public static NBTTagCompound getTagSafe(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return new NBTTagCompound();
        }
        NBTTagCompound tag = stack.func_77978_p();
        return tag == null ? new NBTTagCompound() : tag;
    }
}
