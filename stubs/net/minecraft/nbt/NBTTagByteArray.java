// Stand-in for Minecraft 1.12.2: array NBT tag of type 7.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
    private byte[] data;

    public NBTTagByteArray(byte[] data) { this.data = data; }

    void write(DataOutput out) throws IOException {
        out.writeInt(data.length);
        for (byte v : data) out.writeByte(v);
    }

    void read(DataInput in, int depth) throws IOException {
        data = new byte[in.readInt()];
        for (int i = 0; i < data.length; i++) data[i] = in.readByte();
    }

    public byte func_74732_a() { return 7; }
    public NBTBase func_74737_b() { return new NBTTagByteArray(data.clone()); }
    public boolean func_82582_d() { return data.length == 0; }
    public byte[] func_150292_c() { return data; }

    public String toString() {
        StringBuilder b = new StringBuilder("[B;");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) b.append(',');
            b.append(data[i]).append("b");
        }
        return b.append(']').toString();
    }

    public boolean equals(Object o) { return o instanceof NBTTagByteArray && Arrays.equals(data, ((NBTTagByteArray) o).data); }
    public int hashCode() { return Arrays.hashCode(data); }
}
