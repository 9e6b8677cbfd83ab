package unnamed;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

public class EnchantHelper {

    public static int getEnchantmentLevel(ItemStack stack, MenuEntry entry) {
        return NBTTagCompoundHelper.ensureTagCompound(stack).func_74775_l("accurate").func_74762_e(entry.getId());
    }
}
