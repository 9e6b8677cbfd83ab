// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: inventory that only takes the fuels of an energy type.
package ru.nikitavov.starngelib.util.itemutil.inventory;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.energy.EnergyType;

public class FuelInventory extends CommonInventory {
    private final EnergyType energyType;

    public FuelInventory(int size, EnergyType energyType) {
        super(size, true, false, true, true);
        this.energyType = energyType;
    }

    @Override
    public boolean isItemAllowed(int slot, ItemStack stack) {
        return super.isItemAllowed(slot, stack) && energyType != null && energyType.isFuel(stack);
    }
}
