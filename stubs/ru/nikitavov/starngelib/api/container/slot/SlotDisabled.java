// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: slot the player can neither fill nor empty.
package ru.nikitavov.starngelib.api.container.slot;


import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotDisabled extends SlotItemHandler {
    public SlotDisabled(IItemHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return false;
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        ItemStack out = SlotRules.extract(getItemHandler(), getSlotIndex(), amount);
        if (out == null) return super.func_75209_a(amount);
        func_75218_e();
        return out;
    }

    @Override
    public boolean func_111238_b() {
        return true;
    }
}
