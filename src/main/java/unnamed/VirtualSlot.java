/*
 * Base for slots that never hold an item: they report an empty stack, cannot be taken from, and
 * pass any stack put into them to insertStack. Subclasses supply only the acceptance test, the
 * insert action and func_75219_a, because every other override here is final.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

public abstract class VirtualSlot extends SlotItemHandler {

    public VirtualSlot(int index, int xPosition, int yPosition) {
        // No item handler is passed; the final overrides below answer without using one.
        super(null, index, xPosition, yPosition);
    }

    protected abstract boolean acceptsStack(ItemStack stack);
    protected abstract void insertStack(ItemStack stack);
    public abstract int func_75219_a();



    // ---- Переопределённые финалы ----

    @Override
    public final boolean func_75214_a(@Nonnull ItemStack stack) {
        // A stack is accepted only if acceptsStack agrees and func_75219_a is above zero.
        return acceptsStack(stack) && func_75219_a() > 0;
    }

    @Nonnull
    @Override
    public final ItemStack func_75211_c() {
        return ItemStack.field_190927_a;
    }

    @Override
    public final void func_75215_d(@Nonnull ItemStack stack) {
        insertStack(stack);
    }

    // onTake + инвентари -- бессмысленны, объявляем explicit noop

    @Override
    public final void func_75220_a(@Nonnull ItemStack stack, @Nonnull ItemStack otherStack) {
    }

    @Override
    public final int func_178170_b(@Nonnull ItemStack stack) {
        // Returns 0 for rejected stacks; otherwise it returns func_75219_a whatever the stack's
        // own size.
        if (!acceptsStack(stack)) {
            return 0;
        }
        return func_75219_a();
    }

    @Override
    public final boolean func_82869_a(EntityPlayer player) {
        return false;
    }

    @Nonnull
    @Override
    public final ItemStack func_75209_a(int amount) {
        return ItemStack.field_190927_a;
    }

    @Override
    public final boolean isSameInventory(Slot other) {
        // Compares by identity, so two different virtual slots never count as the same inventory.
        return other == this;
    }
}
