// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: input slot, optionally limited to listed items.
package ru.nikitavov.starngelib.api.container.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;

public class SlotInput extends SlotItemHandler {
    private final ItemStack[] filter;

    /** filter: when it names an item only the named items (item and metadata) go in; showFilter is a GUI hint. */
    public SlotInput(IItemHandler handler, int index, int x, int y, boolean showFilter, ItemStack[] filter) {
        super(handler, index, x, y);
        this.filter = filter == null ? new ItemStack[0] : java.util.Arrays.stream(filter).filter(s -> !s.func_190926_b()).toArray(ItemStack[]::new);
    }

    public SlotInput(IItemHandler handler, int index, int x, int y, boolean showFilter) {
        this(handler, index, x, y, showFilter, new ItemStack[0]);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        if (!SlotRules.canInsert(getItemHandler(), getSlotIndex(), stack)) return false;
        if (filter.length == 0) return true;
        for (ItemStack allowed : filter) {
            if (RecipeHelper.itemEquals(allowed, stack)) return true;
        }
        return false;
    }

    @Override
    public int func_178170_b(ItemStack stack) {
        return SlotRules.stackLimit(this, stack);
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
