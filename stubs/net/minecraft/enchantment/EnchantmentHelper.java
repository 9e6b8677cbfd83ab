// Stand-in for Minecraft 1.12.2: reading enchantments off stacks.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    public static int func_77506_a(Enchantment ench, ItemStack stack) {
        if (stack.func_190926_b()) return 0;
        NBTTagList list = stack.func_77986_q();
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound e = list.func_150305_b(i);
            if (Enchantment.func_185262_c(e.func_74765_d("id")) == ench) return e.func_74765_d("lvl");
        }
        return 0;
    }

    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        NBTTagList list = stack.func_77973_b() == Items.field_151134_bR ? ItemEnchantedBook.func_92110_g(stack) : stack.func_77986_q();
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound e = list.func_150305_b(i);
            Enchantment ench = Enchantment.func_185262_c(e.func_74765_d("id"));
            if (ench != null) map.put(ench, (int) e.func_74765_d("lvl"));
        }
        return map;
    }

    public static void func_82782_a(Map<Enchantment, Integer> map, ItemStack stack) {
        NBTTagList list = new NBTTagList();
        for (Map.Entry<Enchantment, Integer> en : map.entrySet()) {
            NBTTagCompound e = new NBTTagCompound();
            e.func_74777_a("id", (short) Enchantment.func_185258_b(en.getKey()));
            e.func_74777_a("lvl", (short) (int) en.getValue());
            list.func_74742_a(e);
        }
        if (list.func_82582_d()) {
            if (stack.func_77942_o()) stack.func_77978_p().func_82580_o("ench");
        } else {
            stack.func_77983_a("ench", list);
        }
    }

    public static float func_152377_a(ItemStack stack, EnumCreatureAttribute attribute) {
        int sharpness = func_77506_a(Enchantments.field_185302_k, stack);
        return sharpness > 0 ? 1.0F + Math.max(0, sharpness - 1) * 0.5F : 0.0F;
    }
}
