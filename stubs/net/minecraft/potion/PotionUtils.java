// Stand-in for Minecraft 1.12.2: potion data on item stacks.
package net.minecraft.potion;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PotionUtils {
    public static ItemStack func_185188_a(ItemStack stack, PotionType type) {
        if (type.getRegistryName() == null) return stack;
        if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74778_a("Potion", type.getRegistryName().toString());
        return stack;
    }

    public static String func_185191_c(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        return tag == null ? "minecraft:empty" : tag.func_74779_i("Potion");
    }
}
