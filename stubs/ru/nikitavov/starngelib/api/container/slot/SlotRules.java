// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: player access rules shared by the library's slots.
package ru.nikitavov.starngelib.api.container.slot;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.util.itemutil.inventory.IExpansionItemHandler;

/** GUI slots follow the inventory's player rules and take items out directly, past the automation rules. */
final class SlotRules {
    private SlotRules() {
    }

    static boolean canInsert(IItemHandler handler, int slot, ItemStack stack) {
        if (stack.func_190926_b()) return false;
        if (handler instanceof IExpansionItemHandler h) return h.canPlayerInsert(slot, stack);
        return true;
    }

    /** How many of the stack a player can put into the slot, judged as if it were empty (automation's limit does not apply). */
    static int stackLimit(SlotItemHandler slot, ItemStack stack) {
        IItemHandler handler = slot.getItemHandler();
        if (handler instanceof IExpansionItemHandler h) return h.getPlayerStackLimit(slot.getSlotIndex(), stack);
        return Math.min(handler.getSlotLimit(slot.getSlotIndex()), stack.func_77976_d());
    }

    static boolean canExtract(IItemHandler handler, int slot) {
        if (handler.getStackInSlot(slot).func_190926_b()) return false;
        if (handler instanceof IExpansionItemHandler h) return h.canPlayerExtract(slot);
        return true;
    }

    /** Splits up to amount off the slot's stack (null when the handler cannot be written directly). */
    static ItemStack extract(IItemHandler handler, int slot, int amount) {
        if (!(handler instanceof IItemHandlerModifiable modifiable)) return null;
        ItemStack stack = modifiable.getStackInSlot(slot);
        if (stack.func_190926_b() || amount <= 0) return ItemStack.field_190927_a;
        int taken = Math.min(amount, stack.func_190916_E());
        ItemStack out = stack.func_77946_l();
        out.func_190920_e(taken);
        ItemStack rest = stack.func_77946_l();
        rest.func_190918_g(taken);
        modifiable.setStackInSlot(slot, rest.func_190926_b() ? ItemStack.field_190927_a : rest);
        return out;
    }
}
