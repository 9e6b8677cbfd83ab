// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: a kind of fuel and the items that are it.
package ru.nikitavov.starngelib.api.common.energy.fuel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class FuelType {
    private final ItemStack icon;
    private final String categoryName;
    private final String abbreviation;
    private final String name;
    private final List<BaseFuel> fuels = new ArrayList<>();

    public FuelType(ItemStack icon, String categoryName, String abbreviation, String name) {
        this.icon = icon;
        this.categoryName = categoryName;
        this.abbreviation = abbreviation;
        this.name = name;
    }

    public void addFuel(BaseFuel fuel) {
        fuels.add(fuel);
    }

    /** The fuel entry for the stack, null when it is no fuel of this type. */
    public BaseFuel getFuel(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return null;
        for (BaseFuel fuel : fuels) {
            if (fuel.matches(stack)) return fuel;
        }
        return null;
    }

    public boolean isFuel(ItemStack stack) {
        return getFuel(stack) != null;
    }

    public String getName() {
        return name;
    }
}
