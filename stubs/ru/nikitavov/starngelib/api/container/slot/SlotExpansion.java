// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: slot for a machine expansion item (the inventory decides what fits).
package ru.nikitavov.starngelib.api.container.slot;


import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotExpansion extends SlotItemHandler {
    public SlotExpansion(IItemHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return SlotRules.canInsert(getItemHandler(), getSlotIndex(), stack);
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
