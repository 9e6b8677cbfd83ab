// Stand-in for Minecraft 1.12.2: the vanilla enchantments used by the project.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentDurability;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Enchantments {
    public static final Enchantment field_185302_k = register(16, "sharpness", new Plain(5));
    public static final Enchantment field_185304_p = register(21, "looting", new Plain(3));
    public static final Enchantment field_185305_q = register(32, "efficiency", new Plain(5));
    public static final Enchantment field_185306_r = register(33, "silk_touch", new Plain(1));
    public static final Enchantment field_185307_s = register(34, "unbreaking", new EnchantmentDurability());
    public static final Enchantment field_185308_t = register(35, "fortune", new Plain(3));

    private static Enchantment register(int id, String name, Enchantment e) {
        e.setRegistryName("minecraft", name);
        e.func_77322_b(name);
        ((net.minecraftforge.registries.ForgeRegistry<Enchantment>) ForgeRegistries.ENCHANTMENTS).func_177775_a(id, e.getRegistryName(), e);
        return e;
    }

    private static final class Plain extends Enchantment {
        Plain(int maxLevel) { super(maxLevel); }
    }
}
