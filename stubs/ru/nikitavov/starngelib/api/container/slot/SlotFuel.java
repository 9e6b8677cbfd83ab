// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: slot for the fuels of one fuel type.
package ru.nikitavov.starngelib.api.container.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.api.common.energy.fuel.FuelType;

public class SlotFuel extends SlotItemHandler {
    private final FuelType fuelType;

    public SlotFuel(IItemHandler handler, int index, int x, int y, FuelType fuelType) {
        super(handler, index, x, y);
        this.fuelType = fuelType;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return fuelType != null && fuelType.isFuel(stack) && SlotRules.canInsert(getItemHandler(), getSlotIndex(), stack);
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
