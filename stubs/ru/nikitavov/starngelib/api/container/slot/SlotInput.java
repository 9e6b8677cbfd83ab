// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: input slot, optionally limited to listed items.
package ru.nikitavov.starngelib.api.container.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;

public class SlotInput extends SlotItemHandler {
    private final boolean limited;
    private final ItemStack[] filter;

    /** limited: only the items of filter (item and metadata) go in; otherwise filter only names what the slot is for. */
    public SlotInput(IItemHandler handler, int index, int x, int y, boolean limited, ItemStack[] filter) {
        super(handler, index, x, y);
        this.limited = limited;
        this.filter = filter == null ? new ItemStack[0] : filter;
    }

    public SlotInput(IItemHandler handler, int index, int x, int y, boolean limited) {
        this(handler, index, x, y, limited, new ItemStack[0]);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        if (!SlotRules.canInsert(getItemHandler(), getSlotIndex(), stack)) return false;
        if (!limited || filter.length == 0) return true;
        for (ItemStack allowed : filter) {
            if (RecipeHelper.itemEquals(allowed, stack)) return true;
        }
        return false;
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return SlotRules.canExtract(getItemHandler(), getSlotIndex());
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        ItemStack out = SlotRules.extract(getItemHandler(), getSlotIndex(), amount);
        if (out == null) return super.func_75209_a(amount);
        func_75218_e();
        return out;
    }
}
