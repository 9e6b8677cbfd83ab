// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: the energy of a tile: a container filled from burning fuel through a buffer.
package ru.nikitavov.starngelib.core.component;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.component.BaseComponent;
import ru.nikitavov.starngelib.api.common.energy.EnergyContainer;
import ru.nikitavov.starngelib.api.common.energy.fuel.BaseFuel;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;

/**
 * fuelHandler(stack): when the buffer is empty and the stack is a fuel of the container's type, one item is
 * burnt and its energy goes to the buffer; then up to energyPerTick moves from the buffer into the container.
 */
public class EnergyComponent extends BaseComponent {
    private final EnergyContainer energy;
    private int buffer;
    private int energyPerTick;

    public EnergyComponent(TileWithComponent tile, EnergyContainer energy) {
        super(tile);
        this.energy = energy;
    }

    public EnergyContainer getEnergy() {
        return energy;
    }

    public int getAmountEnergy() {
        return energy.getEnergy();
    }

    public int getCapacity() {
        return energy.getCapacity();
    }

    public void setCapacity(int capacity) {
        energy.setCapacity(capacity);
    }

    public boolean hasEnergy() {
        return energy.getEnergy() > 0;
    }

    public boolean hasEnergyInBuffer() {
        return buffer > 0;
    }

    public void setEnergyPerTick(int energyPerTick) {
        this.energyPerTick = energyPerTick;
    }

    public boolean canDrainEnergy(int amount) {
        return energy.getEnergy() >= amount;
    }

    /** Takes up to amount; returns what was taken. */
    public int drainEnergy(int amount) {
        int drained = energy.drainEnergy(amount);
        if (drained > 0) markChanged();
        return drained;
    }

    public boolean isFuel(ItemStack stack) {
        return energy.getType() != null && energy.getType().isFuel(stack);
    }

    /** Burns one item of the stack (which it shrinks) when the buffer is empty, then feeds the container. */
    public void fuelHandler(ItemStack stack) {
        if (buffer <= 0 && stack != null && !stack.func_190926_b() && energy.getType() != null) {
            BaseFuel fuel = energy.getType().getFuel(stack);
            if (fuel != null) {
                stack.func_190918_g(1);
                buffer = fuel.getEnergy();
                setEnergyPerTick(fuel.getEnergyPerTick());
                markChanged();
            }
        }
        if (buffer > 0) {
            int moved = energy.addEnergy(Math.min(Math.max(energyPerTick, 1), buffer));
            buffer -= moved;
            if (moved > 0) markChanged();
        }
    }

    private void markChanged() {
        if (changedTile != null) changedTile.setChanged(true);
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = super.writeToNbt();
        tag.func_74782_a("container", energy.writeToNbt());
        tag.func_74768_a("buffer", buffer);
        tag.func_74768_a("energyPerTick", energyPerTick);
        return tag;
    }

    @Override
    public void readFromNbt(NBTTagCompound tag) {
        super.readFromNbt(tag);
        energy.readFromNbt(tag.func_74775_l("container"));
        buffer = tag.func_74762_e("buffer");
        energyPerTick = tag.func_74762_e("energyPerTick");
    }
}
