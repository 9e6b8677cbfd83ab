// Stand-in for Forge 1.12.2: helpers writing Forge's wire formats into a netty ByteBuf.
// Var ints: 7 bits a byte, low bits first, high bit set while more follow. Strings: UTF-8 bytes after a var-int length
// of at most 2 bytes. Item stacks: short item id (-1 for empty), byte count, short metadata, then the NBT tag
// (a single 0 byte when there is none, else the tag in NBT binary form). Registry entries: their registry name as a string.
package net.minecraftforge.fml.common.network;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ByteBufUtils {
    private static int varIntByteCount(int value) {
        int count = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            count++;
        }
        return count;
    }

    public static void writeVarInt(ByteBuf to, int toWrite, int maxSize) {
        if (varIntByteCount(toWrite) > maxSize) {
            throw new IllegalArgumentException("Integer " + toWrite + " needs more than " + maxSize + " bytes");
        }
        while ((toWrite & ~0x7F) != 0) {
            to.writeByte((toWrite & 0x7F) | 0x80);
            toWrite >>>= 7;
        }
        to.writeByte(toWrite);
    }

    public static int readVarInt(ByteBuf buf, int maxSize) {
        int result = 0;
        for (int i = 0; ; i++) {
            if (i >= maxSize) throw new IllegalArgumentException("Var int is longer than " + maxSize + " bytes");
            int b = buf.readUnsignedByte();
            result |= (b & 0x7F) << (7 * i);
            if ((b & 0x80) == 0) return result;
        }
    }

    public static void writeUTF8String(ByteBuf to, String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeVarInt(to, bytes.length, 2);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from) {
        int length = readVarInt(from, 2);
        String s = from.toString(from.readerIndex(), length, StandardCharsets.UTF_8);
        from.skipBytes(length);
        return s;
    }

    public static void writeItemStack(ByteBuf to, ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            to.writeShort(-1);
            return;
        }
        to.writeShort(Item.func_150891_b(stack.func_77973_b()));
        to.writeByte(stack.func_190916_E());
        to.writeShort(stack.func_77960_j());
        writeTag(to, stack.func_77978_p());
    }

    public static ItemStack readItemStack(ByteBuf from) {
        int id = from.readShort();
        if (id < 0) return ItemStack.field_190927_a;
        int count = from.readByte();
        int meta = from.readShort();
        ItemStack stack = new ItemStack(Item.func_150899_d(id), count, meta);
        stack.func_77982_d(readTag(from));
        return stack;
    }

    public static <T extends IForgeRegistryEntry<T>> void writeRegistryEntry(ByteBuf out, T entry) {
        writeUTF8String(out, entry.getRegistryName().toString());
    }

    public static <T extends IForgeRegistryEntry<T>> T readRegistryEntry(ByteBuf in, IForgeRegistry<T> registry) {
        ResourceLocation name = new ResourceLocation(readUTF8String(in));
        T value = registry.getValue(name);
        if (value == null) throw new IllegalArgumentException("No registry entry named " + name);
        return value;
    }

    private static void writeTag(ByteBuf to, NBTTagCompound tag) {
        if (tag == null) {
            to.writeByte(0);
            return;
        }
        try {
            CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static NBTTagCompound readTag(ByteBuf from) {
        int start = from.readerIndex();
        if (from.readByte() == 0) return null;
        from.readerIndex(start);
        try {
            return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteBufInputStream(from)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
