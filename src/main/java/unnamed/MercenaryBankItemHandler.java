/*
 * Item handler view of a mercenary bank that puts three kinds of slot behind one index range. Slot
 * 0 takes items the bank handler already lists and stores them as counts in that handler. Slot 1
 * is the bank's single input slot and takes only bank items. Slots from 2 on mirror the output
 * inventory. Every read and write goes straight to the tile's inventories, so the handler keeps no
 * state of its own.
 */
package unnamed;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class MercenaryBankItemHandler implements IItemHandlerModifiable {

    private static final int SLOT_NULL = 0;
    private static final int SLOT_BUFFER = 1;
    /**
     * Handler slot 2 is output slot 0. With nine output slots the handler reports 11 slots, and
     * handler slot 5 maps to output slot 3.
     */
    private static final int SLOT_OFFSET = 2;

    private final MercenaryBankTileEntity bank;

    public MercenaryBankItemHandler(MercenaryBankTileEntity bank) {
        this.bank = bank;
    }

    private int toInventorySlot(int handlerSlot) {
        return handlerSlot - SLOT_OFFSET;
    }

    private boolean isBankSlot(int handlerSlot) {
        int invSlot = toInventorySlot(handlerSlot);
        // Rejects the two special slots, which map to -2 and -1, and any index past the output
        // inventory.
        return invSlot >= 0 && invSlot < bank.getOutputInventory().getSlots();
    }

    @Override
    public int getSlots() {
        return SLOT_OFFSET + bank.getOutputInventory().getSlots();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        if (slot == SLOT_NULL) {
            // Slot 0 always reads as empty because what it accepts is kept as counts in the bank
            // handler, not as a stack.
            return ItemStack.field_190927_a;
        }
        if (slot == SLOT_BUFFER) {
            return bank.getInputInventory().getStackInSlot(0);
        }
        if (!isBankSlot(slot)) {
            return ItemStack.field_190927_a;
        }
        return bank.getOutputInventory().getStackInSlot(toInventorySlot(slot));
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        if (slot == SLOT_NULL) {
            return;
        }
        if (slot == SLOT_BUFFER) {
            // An empty stack passes this check so the input slot can be cleared; a non-bank item
            // is dropped without effect.
            if (stack == null) {
                return;
            }
            if (!stack.func_190926_b() && !MercenaryBankTileEntity.isBankItem(stack)) {
                return;
            }
            bank.getInputInventory().setStackInSlot(0, stack);
            return;
        }
        if (!isBankSlot(slot)) {
            return;
        }
        bank.getOutputInventory().setStackInSlot(toInventorySlot(slot), stack);
    }

    @Override
    public int getSlotLimit(int slot) {
        if (slot == SLOT_NULL) {
            return 64;
        }
        if (slot == SLOT_BUFFER) {
            return bank.getInputInventory().getSlotLimit(0);
        }
        if (!isBankSlot(slot)) {
            return 0;
        }
        return bank.getOutputInventory().getSlotLimit(toInventorySlot(slot));
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        if (slot == SLOT_NULL) {
            return bank.getBankHandler().containsStack(stack);
        }
        if (slot == SLOT_BUFFER) {
            return MercenaryBankTileEntity.isBankItem(stack);
        }
        // Output slots report false, so only extraction reaches them.
        return false;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack == null || stack.func_190926_b()) {
            return stack;
        }

        if (slot == SLOT_BUFFER) {
            if (!MercenaryBankTileEntity.isBankItem(stack)) {
                return stack;
            }
            return bank.getInputInventory().insertItem(0, stack, simulate);
        }

        if (slot != SLOT_NULL) {
            return stack;
        }

        // Bank items belong in slot 1, so slot 0 refuses them.
        if (MercenaryBankTileEntity.isBankItem(stack)) {
            return stack;
        }

        int targetSlot = bank.getBankHandler().indexOfStack(stack);
        if (targetSlot < 0) {
            return stack;
        }

        // Each bank entry holds up to 64. With 60 stored and 10 offered, space is 4 and 6 are
        // handed back.
        int space = 64 - bank.getBankHandler().getCount(targetSlot);
        if (space <= 0) {
            return stack;
        }

        int toMove = Math.min(space, stack.func_190916_E());
        if (!simulate) {
            int actuallyMoved = 0;
            // Counts are raised one item at a time and stop when incrementSlot refuses, so the
            // leftover reflects what was really stored. A simulated call skips this and assumes
            // the full space is usable.
            while (actuallyMoved < toMove && bank.getBankHandler().incrementSlot(targetSlot)) {
                actuallyMoved++;
            }
            toMove = actuallyMoved;
            if (toMove == 0) {
                return stack;
            }
        }

        // Works on a copy so the caller's stack keeps its count.
        ItemStack leftover = stack.func_77946_l();
        leftover.func_190918_g(toMove);
        return leftover.func_190926_b() ? ItemStack.field_190927_a : leftover;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // Only output slots can be emptied; slots 0 and 1 return an empty stack.
        if (!isBankSlot(slot)) {
            return ItemStack.field_190927_a;
        }
        return bank.getOutputInventory().extractItem(toInventorySlot(slot), amount, simulate);
    }
}
