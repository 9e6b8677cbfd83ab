// Stand-in for MTLib (1.12): converts script stacks to Minecraft stacks.
package com.blamejared.mtlib.helpers;

import crafttweaker.api.item.IItemStack;
import net.minecraft.item.ItemStack;

public final class InputHelper {
    private InputHelper() {
    }

    public static ItemStack toStack(IItemStack stack) {
        Object internal = stack == null ? null : stack.getInternal();
        return internal instanceof ItemStack ? ((ItemStack) internal).func_77946_l() : ItemStack.field_190927_a;
    }
}
