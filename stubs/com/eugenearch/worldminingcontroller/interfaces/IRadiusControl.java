// Stand-in for World Mining Controller (1.12): a tool whose mining radius the mod limits.
package com.eugenearch.worldminingcontroller.interfaces;

import net.minecraft.item.ItemStack;

public interface IRadiusControl {
    boolean shouldRenderLimitTooltip(ItemStack stack);
}
