// Stand-in for Forge 1.12.2: several item handlers seen as one, their slots numbered one after the other.
package net.minecraftforge.items.wrapper;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class CombinedInvWrapper implements IItemHandlerModifiable {
    protected final IItemHandlerModifiable[] itemHandler;
    /** baseIndex[i] is the first combined slot of itemHandler[i]; the last entry is the total slot count. */
    protected final int[] baseIndex;
    protected final int slotCount;

    public CombinedInvWrapper(IItemHandlerModifiable... itemHandler) {
        this.itemHandler = itemHandler;
        this.baseIndex = new int[itemHandler.length + 1];
        int total = 0;
        for (int i = 0; i < itemHandler.length; i++) {
            baseIndex[i] = total;
            total += itemHandler[i].getSlots();
        }
        baseIndex[itemHandler.length] = total;
        this.slotCount = total;
    }

    /** The index of the handler holding the combined slot, or -1 when the slot is out of range. */
    protected int getIndexForSlot(int slot) {
        if (slot < 0 || slot >= slotCount) return -1;
        for (int i = 0; i < itemHandler.length; i++) {
            if (slot < baseIndex[i + 1]) return i;
        }
        return -1;
    }

    protected IItemHandlerModifiable getHandlerFromIndex(int index) {
        return index < 0 || index >= itemHandler.length ? (IItemHandlerModifiable) EmptyHandler.INSTANCE : itemHandler[index];
    }

    protected int getSlotFromIndex(int slot, int index) {
        return index < 0 || index >= itemHandler.length ? slot : slot - baseIndex[index];
    }

    @Override
    public int getSlots() {
        return slotCount;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        int index = getIndexForSlot(slot);
        return getHandlerFromIndex(index).getStackInSlot(getSlotFromIndex(slot, index));
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        int index = getIndexForSlot(slot);
        getHandlerFromIndex(index).setStackInSlot(getSlotFromIndex(slot, index), stack);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        int index = getIndexForSlot(slot);
        return getHandlerFromIndex(index).insertItem(getSlotFromIndex(slot, index), stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        int index = getIndexForSlot(slot);
        return getHandlerFromIndex(index).extractItem(getSlotFromIndex(slot, index), amount, simulate);
    }

    @Override
    public int getSlotLimit(int slot) {
        int index = getIndexForSlot(slot);
        return getHandlerFromIndex(index).getSlotLimit(getSlotFromIndex(slot, index));
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        int index = getIndexForSlot(slot);
        return getHandlerFromIndex(index).isItemValid(getSlotFromIndex(slot, index), stack);
    }
}
