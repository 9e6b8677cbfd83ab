package unnamed;

import net.minecraft.item.ItemStack;

public class TipUtils {

    public static boolean hasTip(ItemStack stack, MenuEntry tip) {
        return getTipValue(stack, tip) > 0;
    }

    public static int getTipValue(ItemStack stack, MenuEntry tip) {
        return EnchantHelper.getEnchantmentLevel(stack, tip);
    }
}
