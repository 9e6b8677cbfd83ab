// Stand-in for Minecraft 1.12.2: enchanted book.
package net.minecraft.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemEnchantedBook extends Item {
    public static NBTTagList func_92110_g(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        return tag != null ? tag.func_150295_c("StoredEnchantments", 10) : new NBTTagList();
    }

    public static void func_92115_a(ItemStack stack, EnchantmentData data) {
        NBTTagList list = func_92110_g(stack);
        int id = Enchantment.func_185258_b(data.field_76302_b);
        boolean found = false;
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound e = list.func_150305_b(i);
            if (e.func_74765_d("id") == id) {
                if (e.func_74765_d("lvl") < data.field_76303_c) e.func_74777_a("lvl", (short) data.field_76303_c);
                found = true;
                break;
            }
        }
        if (!found) {
            NBTTagCompound e = new NBTTagCompound();
            e.func_74777_a("id", (short) id);
            e.func_74777_a("lvl", (short) data.field_76303_c);
            list.func_74742_a(e);
        }
        if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74782_a("StoredEnchantments", list);
    }

    public static ItemStack func_92111_a(EnchantmentData data) {
        ItemStack stack = new ItemStack(net.minecraft.init.Items.field_151134_bR);
        func_92115_a(stack, data);
        return stack;
    }
}
