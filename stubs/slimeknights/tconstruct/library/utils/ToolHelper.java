// Stand-in for Tinkers' Construct API: tool durability helpers.
package slimeknights.tconstruct.library.utils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public final class ToolHelper {
    private ToolHelper() {
    }

    public static void healTool(ItemStack stack, int amount, EntityLivingBase entity) {
        if (stack == null || stack.func_190926_b() || amount <= 0) {
            return;
        }
        stack.func_77964_b(Math.max(0, stack.func_77952_i() - amount));
    }
}
