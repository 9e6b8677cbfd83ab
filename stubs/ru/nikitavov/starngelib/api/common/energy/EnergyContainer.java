// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: stored energy of one type with a capacity.
package ru.nikitavov.starngelib.api.common.energy;

import net.minecraft.nbt.NBTTagCompound;

public class EnergyContainer {
    private final EnergyType type;
    private int capacity;
    private int energy;

    public EnergyContainer(EnergyType type, int capacity) {
        this.type = type;
        this.capacity = Math.max(0, capacity);
    }

    public EnergyType getType() {
        return type;
    }

    public int getEnergy() {
        return energy;
    }

    public int getCapacity() {
        return capacity;
    }

    /** New capacity; energy above it is lost. */
    public void setCapacity(int capacity) {
        this.capacity = Math.max(0, capacity);
        if (energy > this.capacity) energy = this.capacity;
    }

    public boolean isEnergyFull() {
        return energy >= capacity;
    }

    /** Adds up to amount; returns what fitted. */
    public int addEnergy(int amount) {
        int added = Math.max(0, Math.min(amount, capacity - energy));
        energy += added;
        return added;
    }

    /** Takes up to amount; returns what was taken. */
    public int drainEnergy(int amount) {
        int drained = Math.max(0, Math.min(amount, energy));
        energy -= drained;
        return drained;
    }

    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("energy", energy);
        tag.func_74768_a("capacity", capacity);
        return tag;
    }

    public void readFromNbt(NBTTagCompound tag) {
        if (tag.func_74764_b("capacity")) capacity = tag.func_74762_e("capacity");
        energy = Math.min(capacity, tag.func_74762_e("energy"));
    }
}
