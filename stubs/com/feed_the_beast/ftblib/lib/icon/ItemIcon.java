// Stand-in for FTB Library: an icon showing an item stack.
package com.feed_the_beast.ftblib.lib.icon;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemIcon extends Icon {
    private final ItemStack stack;

    private ItemIcon(ItemStack stack) {
        this.stack = stack;
    }

    public static Icon getItemIcon(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return EMPTY;
        }
        return new ItemIcon(stack);
    }

    public static Icon getItemIcon(Item item) {
        if (item == null) {
            return EMPTY;
        }
        return getItemIcon(new ItemStack(item));
    }

    public ItemStack getStack() {
        return stack;
    }
}
