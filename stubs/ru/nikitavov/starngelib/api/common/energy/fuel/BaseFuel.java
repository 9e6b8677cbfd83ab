// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: one fuel item: the energy it gives and how fast.
package ru.nikitavov.starngelib.api.common.energy.fuel;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;

public class BaseFuel {
    private final ItemStack stack;
    private final int energy;
    private final int energyPerTick;

    public BaseFuel(ItemStack stack, int energy, int energyPerTick) {
        this.stack = stack;
        this.energy = energy;
        this.energyPerTick = energyPerTick;
    }

    /** Energy one item gives in all. */
    public int getEnergy() {
        return energy;
    }

    /** Energy moved from the buffer into the container per tick while it burns. */
    public int getEnergyPerTick() {
        return energyPerTick;
    }

    public boolean matches(ItemStack other) {
        return RecipeHelper.itemEquals(stack, other);
    }
}
