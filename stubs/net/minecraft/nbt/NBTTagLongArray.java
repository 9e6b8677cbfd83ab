// Stand-in for Minecraft 1.12.2: array NBT tag of type 12.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagLongArray extends NBTBase {
    private long[] data;

    public NBTTagLongArray(long[] data) { this.data = data; }

    void write(DataOutput out) throws IOException {
        out.writeInt(data.length);
        for (long v : data) out.writeLong(v);
    }

    void read(DataInput in, int depth) throws IOException {
        data = new long[in.readInt()];
        for (int i = 0; i < data.length; i++) data[i] = in.readLong();
    }

    public byte func_74732_a() { return 12; }
    public NBTBase func_74737_b() { return new NBTTagLongArray(data.clone()); }
    public boolean func_82582_d() { return data.length == 0; }
    long[] values() { return data; }

    public String toString() {
        StringBuilder b = new StringBuilder("[L;");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) b.append(',');
            b.append(data[i]).append("L");
        }
        return b.append(']').toString();
    }

    public boolean equals(Object o) { return o instanceof NBTTagLongArray && Arrays.equals(data, ((NBTTagLongArray) o).data); }
    public int hashCode() { return Arrays.hashCode(data); }
}
