// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: inventory that only takes items holding a fluid (filled buckets).
package ru.nikitavov.starngelib.util.itemutil.inventory;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.fluiduitl.FluidHandler;

public class FluidItemInventory extends CommonInventory {
    public FluidItemInventory(int size, boolean canInsert, boolean canExtract, boolean canPlayerInsert, boolean canPlayerExtract) {
        super(size, canInsert, canExtract, canPlayerInsert, canPlayerExtract);
    }

    @Override
    public boolean isItemAllowed(int slot, ItemStack stack) {
        return super.isItemAllowed(slot, stack) && FluidHandler.getFluidNameInItem(stack) != null;
    }
}
