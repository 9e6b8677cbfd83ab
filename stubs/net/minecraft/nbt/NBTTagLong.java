// Stand-in for Minecraft 1.12.2: NBT tag of type 4.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTPrimitive {
    private long data;

    public NBTTagLong(long data) { this.data = data; }

    void write(DataOutput out) throws IOException { out.writeLong(data); }
    void read(DataInput in, int depth) throws IOException { data = in.readLong(); }
    Number number() { return data; }
    public byte func_74732_a() { return 4; }
    public NBTBase func_74737_b() { return new NBTTagLong(data); }
    public String toString() { return data + "L"; }
}
