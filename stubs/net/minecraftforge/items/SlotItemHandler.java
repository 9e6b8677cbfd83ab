// Stand-in for Forge 1.12.2: a container slot backed by one slot of an item handler.
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(null, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    public IItemHandler getItemHandler() {
        return itemHandler;
    }

    /** Whether the handler takes this item in this slot at all (judged as if the slot were empty). */
    @Override
    public boolean func_75214_a(ItemStack stack) {
        if (stack.func_190926_b() || !itemHandler.isItemValid(index, stack)) return false;
        ItemStack left = simulateIntoEmptySlot(stack);
        return left.func_190916_E() < stack.func_190916_E();
    }

    @Override
    public ItemStack func_75211_c() {
        return itemHandler.getStackInSlot(index);
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        func_75218_e();
    }

    /** The handler reports its own changes, so there is nothing to mark dirty here. */
    @Override
    public void func_75218_e() {
    }

    @Override
    public void func_75220_a(ItemStack oldStack, ItemStack newStack) {
    }

    @Override
    public int func_75219_a() {
        return itemHandler.getSlotLimit(index);
    }

    /** How many of this item the slot can hold (judged as if the slot were empty). */
    @Override
    public int func_178170_b(ItemStack stack) {
        ItemStack full = stack.func_77946_l();
        int max = stack.func_77976_d();
        full.func_190920_e(max);
        return max - simulateIntoEmptySlot(full).func_190916_E();
    }

    @Override
    public boolean func_82869_a(EntityPlayer playerIn) {
        return !itemHandler.extractItem(index, 1, true).func_190926_b();
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        return itemHandler.extractItem(index, amount, false);
    }

    /** Two slots share an inventory when they show the same item handler. */
    @Override
    public boolean isSameInventory(Slot other) {
        return other instanceof SlotItemHandler && ((SlotItemHandler) other).itemHandler == itemHandler;
    }

    /** Simulates inserting the stack into this slot with the slot's present contents set aside. */
    private ItemStack simulateIntoEmptySlot(ItemStack stack) {
        ItemStack present = itemHandler.getStackInSlot(index);
        if (present.func_190926_b() || !(itemHandler instanceof IItemHandlerModifiable)) {
            return itemHandler.insertItem(index, stack, true);
        }
        IItemHandlerModifiable modifiable = (IItemHandlerModifiable) itemHandler;
        modifiable.setStackInSlot(index, ItemStack.field_190927_a);
        try {
            return modifiable.insertItem(index, stack, true);
        } finally {
            modifiable.setStackInSlot(index, present);
        }
    }
}
