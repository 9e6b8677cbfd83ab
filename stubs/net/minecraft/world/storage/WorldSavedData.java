// Stand-in for Minecraft 1.12.2: data saved with a world.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.INBTSerializable;

public abstract class WorldSavedData implements INBTSerializable<NBTTagCompound> {
    public final String field_76190_i;
    private boolean dirty;

    public WorldSavedData(String name) { this.field_76190_i = name; }

    public abstract void func_76184_a(NBTTagCompound nbt);

    public abstract NBTTagCompound func_189551_b(NBTTagCompound compound);

    public void func_76185_a() { func_76186_a(true); }

    public void func_76186_a(boolean dirty) { this.dirty = dirty; }

    public boolean func_76188_b() { return dirty; }

    public void deserializeNBT(NBTTagCompound nbt) { func_76184_a(nbt); }

    public NBTTagCompound serializeNBT() { return func_189551_b(new NBTTagCompound()); }
}
