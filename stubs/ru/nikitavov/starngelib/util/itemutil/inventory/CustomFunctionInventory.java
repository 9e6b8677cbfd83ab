// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: inventory whose admission is decided by a function.
package ru.nikitavov.starngelib.util.itemutil.inventory;

import net.minecraft.item.ItemStack;

public class CustomFunctionInventory extends CommonInventory {
    /** (insert, slot, stack): insert is true when the stack is going in, false when it is being taken out. */
    @FunctionalInterface
    public interface FilterFunction {
        boolean test(boolean insert, int slot, ItemStack stack);
    }

    private FilterFunction filterFunction = (insert, slot, stack) -> true;
    private int slotLimit = 64;

    public CustomFunctionInventory(int size, boolean canInsert, boolean canExtract, boolean canPlayerInsert, boolean canPlayerExtract) {
        super(size, canInsert, canExtract, canPlayerInsert, canPlayerExtract);
    }

    public void setFilterFunction(FilterFunction filterFunction) {
        this.filterFunction = filterFunction;
    }

    public void setSlotLimit(int slotLimit) {
        this.slotLimit = slotLimit;
    }

    @Override
    public int getSlotLimit(int slot) {
        return slotLimit;
    }

    @Override
    public boolean isItemAllowed(int slot, ItemStack stack) {
        return super.isItemAllowed(slot, stack) && filterFunction.test(true, slot, stack);
    }

    @Override
    public boolean canPlayerExtract(int slot) {
        return super.canPlayerExtract(slot) && filterFunction.test(false, slot, getStackInSlot(slot));
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (!filterFunction.test(false, slot, getStackInSlot(slot))) return ItemStack.field_190927_a;
        return super.extractItem(slot, amount, simulate);
    }
}
