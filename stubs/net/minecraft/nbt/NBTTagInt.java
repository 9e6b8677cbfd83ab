// Stand-in for Minecraft 1.12.2: NBT tag of type 3.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive {
    private int data;

    public NBTTagInt(int data) { this.data = data; }

    void write(DataOutput out) throws IOException { out.writeInt(data); }
    void read(DataInput in, int depth) throws IOException { data = in.readInt(); }
    Number number() { return data; }
    public byte func_74732_a() { return 3; }
    public NBTBase func_74737_b() { return new NBTTagInt(data); }
    public String toString() { return data + ""; }
}
