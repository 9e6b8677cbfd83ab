// Stand-in for Forge 1.12.2: combines the capability providers attached to one object.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;

public final class CapabilityDispatcher implements ICapabilitySerializable<NBTTagCompound> {
    private final ICapabilityProvider[] caps;
    private final INBTSerializable<NBTBase>[] writers;
    private final String[] names;

    public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> list) { this(list, null); }

    @SuppressWarnings("unchecked")
    public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> list, ICapabilityProvider parent) {
        List<ICapabilityProvider> lstCaps = new ArrayList<>();
        List<INBTSerializable<NBTBase>> lstWriters = new ArrayList<>();
        List<String> lstNames = new ArrayList<>();
        if (parent != null) {
            lstCaps.add(parent);
            if (parent instanceof INBTSerializable) {
                lstWriters.add((INBTSerializable<NBTBase>) parent);
                lstNames.add("Parent");
            }
        }
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : list.entrySet()) {
            ICapabilityProvider prov = e.getValue();
            lstCaps.add(prov);
            if (prov instanceof INBTSerializable) {
                lstWriters.add((INBTSerializable<NBTBase>) prov);
                lstNames.add(e.getKey().toString());
            }
        }
        caps = lstCaps.toArray(new ICapabilityProvider[0]);
        writers = lstWriters.toArray(new INBTSerializable[0]);
        names = lstNames.toArray(new String[0]);
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        for (ICapabilityProvider c : caps) if (c.hasCapability(capability, facing)) return true;
        return false;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilityProvider c : caps) {
            T ret = c.getCapability(capability, facing);
            if (ret != null) return ret;
        }
        return null;
    }

    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        for (int x = 0; x < writers.length; x++) nbt.func_74782_a(names[x], writers[x].serializeNBT());
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt) {
        for (int x = 0; x < writers.length; x++) {
            if (nbt.func_74764_b(names[x])) writers[x].deserializeNBT(nbt.func_74781_a(names[x]));
        }
    }

    public boolean areCompatible(CapabilityDispatcher other) {
        if (other == null) return writers.length == 0;
        if (writers.length == 0) return other.writers.length == 0;
        return serializeNBT().equals(other.serializeNBT());
    }
}
