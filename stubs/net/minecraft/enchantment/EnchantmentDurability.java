// Stand-in for Minecraft 1.12.2: unbreaking.
package net.minecraft.enchantment;

import java.util.Random;
import net.minecraft.item.ItemStack;

public class EnchantmentDurability extends Enchantment {
    public EnchantmentDurability() { super(3); }

    public static boolean func_92097_a(ItemStack stack, int level, Random rand) {
        return rand.nextInt(level + 1) > 0;
    }
}
