// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: one slot-numbered view over several inventories, in order.
package ru.nikitavov.starngelib.util.itemutil.inventory;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

/** Forge's combined view, plus the player rules of the inventories (IExpansionItemHandler) per combined slot. */
public class MultipleInventory extends CombinedInvWrapper implements IExpansionItemHandler {
    public MultipleInventory(IItemHandlerModifiable... inventories) {
        super(inventories == null ? new IItemHandlerModifiable[0] : inventories);
    }

    /** The inventory holding the combined slot, null when out of range. */
    public IItemHandlerModifiable getInventoryForSlot(int slot) {
        int index = getIndexForSlot(slot);
        return index < 0 ? null : itemHandler[index];
    }

    /** The slot index inside getInventoryForSlot(slot). */
    public int getLocalSlot(int slot) {
        int index = getIndexForSlot(slot);
        return index < 0 ? -1 : getSlotFromIndex(slot, index);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        if (getIndexForSlot(slot) < 0) throw new IndexOutOfBoundsException("Slot " + slot + " not in [0," + getSlots() + ")");
        super.setStackInSlot(slot, stack);
    }

    @Override
    public boolean canPlayerInsert(int slot, ItemStack stack) {
        IItemHandlerModifiable inv = getInventoryForSlot(slot);
        if (inv == null) return false;
        if (inv instanceof IExpansionItemHandler h) return h.canPlayerInsert(getLocalSlot(slot), stack);
        return true;
    }

    @Override
    public boolean canPlayerExtract(int slot) {
        IItemHandlerModifiable inv = getInventoryForSlot(slot);
        if (inv == null) return false;
        if (inv instanceof IExpansionItemHandler h) return h.canPlayerExtract(getLocalSlot(slot));
        return true;
    }

    @Override
    public int getPlayerStackLimit(int slot, ItemStack stack) {
        IItemHandlerModifiable inv = getInventoryForSlot(slot);
        if (inv == null) return 0;
        if (inv instanceof IExpansionItemHandler h) return h.getPlayerStackLimit(getLocalSlot(slot), stack);
        return Math.min(inv.getSlotLimit(getLocalSlot(slot)), stack.func_77976_d());
    }
}
