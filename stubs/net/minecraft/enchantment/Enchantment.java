// Stand-in for Minecraft 1.12.2: an enchantment (registry entry).
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    private final int maxLevel;
    protected String field_77350_z;

    protected Enchantment(int maxLevel) { this.maxLevel = maxLevel; }

    public static Enchantment func_185262_c(int id) { return ((ForgeRegistry<Enchantment>) ForgeRegistries.ENCHANTMENTS).func_148754_a(id); }

    public static int func_185258_b(Enchantment ench) { return ((ForgeRegistry<Enchantment>) ForgeRegistries.ENCHANTMENTS).func_148757_b(ench); }

    public static Enchantment func_180305_b(String name) { return ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(name)); }

    public int func_77319_d() { return 1; }

    public int func_77325_b() { return maxLevel; }

    public boolean func_92089_a(ItemStack stack) { return true; }

    public boolean canApplyAtEnchantingTable(ItemStack stack) { return func_92089_a(stack); }

    public Enchantment func_77322_b(String name) {
        this.field_77350_z = name;
        return this;
    }

    public String func_77320_a() { return "enchantment." + field_77350_z; }
}
