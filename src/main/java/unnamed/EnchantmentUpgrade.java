/*
 * Extends a menu entry with an enchantment and its numeric registry id, which is looked up once at
 * construction.
 */
package unnamed;

import net.minecraft.enchantment.Enchantment;

public class EnchantmentUpgrade extends MenuEntry {
    protected final Enchantment enchantment;
    protected final int enchantmentId;

    public EnchantmentUpgrade(String registryName, String rusName, String names, boolean autoUse, boolean canUse, Enchantment enchant, String... creativeTab) {
        super(registryName, rusName, names, autoUse, canUse, creativeTab);
        this.enchantment = enchant;
        // Cached here, so getEnchantmentId returns this value without another registry lookup.
        enchantmentId = Enchantment.func_185258_b(enchant);
    }

    public Enchantment getEnchantment() {
        return enchantment;
    }

    public int getEnchantmentId() {
        return enchantmentId;
    }
}
