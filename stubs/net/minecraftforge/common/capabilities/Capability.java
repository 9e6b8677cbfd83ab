// Stand-in for Forge 1.12.2: a capability key (compared by identity).
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

public class Capability<T> {
    public interface IStorage<T> {
        NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);

        void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
    }

    private final String name;
    private final IStorage<T> storage;

    Capability(String name, IStorage<T> storage) {
        this.name = name;
        this.storage = storage;
    }

    public String getName() { return name; }

    public IStorage<T> getStorage() { return storage; }

    public void readNBT(T instance, EnumFacing side, NBTBase nbt) { storage.readNBT(this, instance, side, nbt); }

    public NBTBase writeNBT(T instance, EnumFacing side) { return storage.writeNBT(this, instance, side); }

    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) { return (R) instance; }

    public String toString() { return "Capability{" + name + "}"; }
}
