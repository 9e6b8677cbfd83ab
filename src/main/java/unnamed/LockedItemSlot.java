/*
 * Slot view over an item handler entry that shows its stack but refuses every player interaction.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Read-only, disabled slot.
 * Players cannot insert, remove, or pickup items from this slot.
 */
public class LockedItemSlot extends SlotItemHandler {

    public LockedItemSlot(IItemHandler inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    /**
     * Rejecting every stack blocks both manual placement and shift-click insertion into this slot.
     */
    @Override
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        return false;
    }

    /**
     * Refusing the take lets the player see the stack but never pick it up.
     */
    @Override
    public boolean func_82869_a(EntityPlayer playerIn) {
        return false;
    }

    /**
     * Returns the empty stack for any amount, so splitting or removal leaves the underlying
     * handler unchanged.
     */
    @Nonnull
    @Override
    public ItemStack func_75209_a(int amount) {
        return ItemStack.field_190927_a;
    }

    @Override
    public int func_178170_b(@Nonnull ItemStack stack) {
        return 0;
    }

    @Override
    public boolean func_111238_b() {
        return false;
    }
}
