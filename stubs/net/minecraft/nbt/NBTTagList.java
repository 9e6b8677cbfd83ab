// Stand-in for Minecraft 1.12.2: list NBT tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private final List<NBTBase> tagList = new ArrayList<>();
    private byte tagType = 0;

    void write(DataOutput out) throws IOException {
        tagType = tagList.isEmpty() ? 0 : tagList.get(0).func_74732_a();
        out.writeByte(tagType);
        out.writeInt(tagList.size());
        for (NBTBase tag : tagList) tag.write(out);
    }

    void read(DataInput in, int depth) throws IOException {
        if (depth > 512) throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
        tagType = in.readByte();
        int n = in.readInt();
        if (tagType == 0 && n > 0) throw new RuntimeException("Missing type on ListTag");
        tagList.clear();
        for (int i = 0; i < n; i++) {
            NBTBase tag = create(tagType);
            tag.read(in, depth + 1);
            tagList.add(tag);
        }
    }

    public byte func_74732_a() { return 9; }

    public void func_74742_a(NBTBase tag) {
        if (tag.func_74732_a() == 0) return;
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) return;
        tagList.add(tag);
    }

    public void func_150304_a(int idx, NBTBase tag) {
        if (idx < 0 || idx >= tagList.size()) return;
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) return;
        tagList.set(idx, tag);
    }

    public NBTBase func_74744_a(int idx) { return tagList.remove(idx); }

    public boolean func_82582_d() { return tagList.isEmpty(); }

    public NBTTagCompound func_150305_b(int i) {
        if (i >= 0 && i < tagList.size() && tagList.get(i).func_74732_a() == 10) return (NBTTagCompound) tagList.get(i);
        return new NBTTagCompound();
    }

    public int func_186858_c(int i) {
        if (i >= 0 && i < tagList.size() && tagList.get(i).func_74732_a() == 3) return ((NBTTagInt) tagList.get(i)).func_150287_d();
        return 0;
    }

    public double func_150309_d(int i) {
        if (i >= 0 && i < tagList.size() && tagList.get(i).func_74732_a() == 6) return ((NBTTagDouble) tagList.get(i)).func_150286_g();
        return 0;
    }

    public float func_150308_e(int i) {
        if (i >= 0 && i < tagList.size() && tagList.get(i).func_74732_a() == 5) return ((NBTTagFloat) tagList.get(i)).func_150288_h();
        return 0;
    }

    public String func_150307_f(int i) {
        if (i < 0 || i >= tagList.size()) return "";
        NBTBase tag = tagList.get(i);
        return tag.func_74732_a() == 8 ? ((NBTTagString) tag).func_150285_a_() : tag.toString();
    }

    public NBTBase func_179238_g(int i) {
        return i >= 0 && i < tagList.size() ? tagList.get(i) : new NBTTagEnd();
    }

    public int func_74745_c() { return tagList.size(); }

    public int func_150303_d() { return tagType; }

    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) copy.tagList.add(tag.func_74737_b());
        return copy;
    }

    public Iterator<NBTBase> iterator() { return tagList.iterator(); }

    public String toString() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); i++) {
            if (i > 0) b.append(',');
            b.append(tagList.get(i));
        }
        return b.append(']').toString();
    }

    public boolean equals(Object o) {
        return o instanceof NBTTagList && tagType == ((NBTTagList) o).tagType && tagList.equals(((NBTTagList) o).tagList);
    }

    public int hashCode() { return tagList.hashCode(); }
}
