// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: NBT codec for one field type.
package ru.nikitavov.starngelib.util.reflection;

import net.minecraft.nbt.NBTTagCompound;

public abstract class INBTClassType<T> {
    /** Reads the value stored under key; current is the field's present value (may be updated in place and returned). */
    public abstract Object readPersistedField(String key, Object current, NBTTagCompound tag);

    public abstract void writePersistedField(String key, Object value, NBTTagCompound tag);
}
