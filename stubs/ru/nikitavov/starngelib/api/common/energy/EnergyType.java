// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: a kind of energy, fed by one fuel type.
package ru.nikitavov.starngelib.api.common.energy;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.energy.fuel.BaseFuel;
import ru.nikitavov.starngelib.api.common.energy.fuel.FuelType;

public class EnergyType {
    private final FuelType fuelType;

    public EnergyType(FuelType fuelType) {
        this.fuelType = fuelType;
    }

    public FuelType getFuelType() {
        return fuelType;
    }

    public BaseFuel getFuel(ItemStack stack) {
        return fuelType == null ? null : fuelType.getFuel(stack);
    }

    public boolean isFuel(ItemStack stack) {
        return getFuel(stack) != null;
    }
}
