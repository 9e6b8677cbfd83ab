package unnamed;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

import su.selleria.borealisexpansion.util.interfaces.IStackProvider;

/**
 * Four single-slot handlers are exposed as one four-slot handler. Each backing handler is always
 * addressed at its own slot 0.
 */
public class CompositeItemHandler implements IItemHandlerModifiable {

    private static final int SLOT_ITEM = 0;
    private static final int SLOT_SECONDARY = 1;
    private static final int SLOT_CATALYST = 2;
    private static final int SLOT_OUTPUT = 3;

    private final IItemHandlerModifiable itemSlot;
    private final IItemHandlerModifiable secondarySlot;
    private final IItemHandlerModifiable catalystSlot;
    private final IItemHandlerModifiable outputSlot;

    public CompositeItemHandler(IItemHandlerModifiable itemSlot,
                                IItemHandlerModifiable secondarySlot,
                                IItemHandlerModifiable catalystSlot,
                                IItemHandlerModifiable outputSlot) {
        this.itemSlot = itemSlot;
        this.secondarySlot = secondarySlot;
        this.catalystSlot = catalystSlot;
        this.outputSlot = outputSlot;
    }

    /**
     * Any index other than 0 to 2 resolves to the output handler. This includes negative indexes
     * and indexes above 3.
     */
    private IItemHandlerModifiable getHandler(int internalIndex) {
        switch (internalIndex) {
            case SLOT_ITEM:
                return itemSlot;
            case SLOT_SECONDARY:
                return secondarySlot;
            case SLOT_CATALYST:
                return catalystSlot;
            case SLOT_OUTPUT:
            default:
                return outputSlot;
        }
    }

    @Override
    public int getSlots() {
        return 4;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return getHandler(slot).getStackInSlot(0);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        // This writes straight through without the acceptance check, so any stack can be placed in
        // any slot, including the output.
        getHandler(slot).setStackInSlot(0, stack);
    }

    @Override
    public int getSlotLimit(int slot) {
        return getHandler(slot).getSlotLimit(0);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return canAcceptItem(slot, stack);
    }

    private boolean canAcceptItem(int slot, ItemStack stack) {
        // An empty stack is never accepted in any slot.
        if (stack.func_190926_b()) return false;
        switch (slot) {
            case SLOT_ITEM:
                return stack.func_77973_b() instanceof IStackProvider;
            case SLOT_SECONDARY:
                return SecondaryItemFilter.accepts(stack);
            case SLOT_CATALYST:
                return stack.func_77973_b() instanceof CrystalSharpeningItem;
            // The output slot and unknown indexes accept nothing.
            default:
                return false;
        }
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // The output slot is extract-only. Returning the stack unchanged means nothing was
        // inserted.
        if (slot == SLOT_OUTPUT) return stack;
        if (!canAcceptItem(slot, stack)) return stack;
        return getHandler(slot).insertItem(0, stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // Input slots cannot be extracted from through this handler. They always yield an empty
        // stack.
        if (slot != SLOT_OUTPUT) return ItemStack.field_190927_a;
        return outputSlot.extractItem(0, amount, simulate);
    }
}
