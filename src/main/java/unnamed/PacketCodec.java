/*
 * Encodes shop listings and their per-slot boolean flags into Netty buffers and decodes them back,
 * clamping counts, strings and byte arrays to fixed maxima on both sides. writeEntry writes each
 * listing field by field and readEntry reads the fields back in the same order. A list's flags
 * travel as a varint count followed by packed bits, and the readers apply those bits in index
 * order to a list that must already hold the listings in the order they were written.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.IntPredicate;

import net.minecraftforge.fml.common.network.ByteBufUtils;

public final class PacketCodec {

    /**
     * Passed to ByteBufUtils as the size limit for every varint written or read here.
     */
    static final int COUNT_VARINT_BITS = 5;
    static final int MAX_AFFIXES = 16;
    static final int MAX_FLAGS = 16;
    static final int MAX_STRING_LENGTH = 128;

    private PacketCodec() {
    }

    static void writeEntry(ByteBuf buf, ShopListing listing) {
        buf.writeLong(listing.getChipListingId());
        writeString(buf, listing.getSellerName());
        buf.writeLong(listing.getPrice());
        writeVarInt(buf, listing.getTier());
        writeByteArray(buf, listing.getStackNbt());
        List<AffixValue> affixes = listing.getLines();
        // A longer list is cut to its first 16 affixes; readEntry caps at the same limit, so both
        // sides stay aligned.
        int affixCount = Math.min(affixes.size(), MAX_AFFIXES);
        writeVarInt(buf, affixCount);
        for (int i = 0; i < affixCount; i++) {
            AffixValue affix = affixes.get(i);
            writeString(buf, affix.getAffixId());
            buf.writeInt(affix.getValue());
            buf.writeBoolean(affix.getAnnulled());
        }
        List<String> flags = listing.getFlags();
        int flagCount = Math.min(flags.size(), MAX_FLAGS);
        writeVarInt(buf, flagCount);
        for (int i = 0; i < flagCount; i++) {
            writeString(buf, flags.get(i));
        }
    }

    static void writeEntries(ByteBuf buf, List<ShopListing> entries) {
        // Writes each listing's getPm value as one bit in list order; a null list writes a count
        // of zero and no bits.
        writeBitSet(buf, entries == null ? 0 : entries.size(), slotIndex -> entries.get(slotIndex).getPm());
    }

    static void readPremiumFlags(ByteBuf buf, List<ShopListing> entries) {
        // Returns without reading when Buckets rejects the readable byte count, which leaves every
        // listing's value unchanged.
        if (!Buckets.INSTANCE.isAtLeastMin(buf.readableBytes())) {
            return;
        }
        readBitSetInto(buf, entries, false, ShopListing::setPm);
    }

    static void writeOptionalEntries(ByteBuf buf, List<ShopListing> entries) {
        writeBitSet(buf, entries == null ? 0 : entries.size(), slotIndex -> entries.get(slotIndex).getOnline());
    }

    static void readLockedFlags(ByteBuf buf, List<ShopListing> entries) {
        if (!Buckets.INSTANCE.isAtLeastMin(buf.readableBytes())) {
            return;
        }
        // Works like readPremiumFlags but passes true for clearWhenMissing and sets the online
        // value.
        readBitSetInto(buf, entries, true, ShopListing::setOnline);
    }

    static void writeBitSet(ByteBuf buf, int size, IntPredicate isSet) {
        // Negative sizes become 0, so the written count and the packed bits agree.
        int safeSize = Math.max(0, size);
        boolean[] bits = new boolean[safeSize];
        for (int i = 0; i < safeSize; i++) {
            bits[i] = isSet.test(i);
        }
        writeVarInt(buf, safeSize);
        buf.writeBytes(BitPacker.packBits(bits));
    }

    static void readBitSetInto(
            ByteBuf buf,
            List<ShopListing> target,
            boolean clearWhenMissing,
            BiConsumer<ShopListing, Boolean> setter
    ) {
        int count = readVarInt(buf);
        // Only as many bits as the target list holds are applied, but the packed bytes for the
        // full count are still consumed; for example, 10 bits sent to a 4-entry list set entries 0
        // to 3.
        int toApply = Math.min(count, target.size());
        // Reading never goes past the readable bytes, so a short buffer gives a shorter array.
        byte[] bytes = new byte[Math.min(BitPacker.bytesForBits(count), buf.readableBytes())];
        buf.readBytes(bytes);
        boolean[] bits = BitPacker.unpackBits(bytes, toApply, clearWhenMissing);
        for (int slotIndex = 0; slotIndex < toApply; slotIndex++) {
            setter.accept(target.get(slotIndex), bits[slotIndex]);
        }
    }

    /**
     * The buffer carries no field tags, so this order must match writeEntry exactly.
     */
    static ShopListing readEntry(ByteBuf buf) {
        long listingId = buf.readLong();
        String itemId = readString(buf);
        long price = buf.readLong();
        int stock = readVarInt(buf);
        byte[] stackNbt = readByteArray(buf);
        int affixCount = Math.min(readVarInt(buf), MAX_AFFIXES);
        List<AffixValue> affixes = new ArrayList<>(affixCount);
        for (int i = 0; i < affixCount; i++) {
            String affixId = readString(buf);
            int affixLevel = buf.readInt();
            boolean annulled = buf.readBoolean();
            affixes.add(new AffixValue(affixId, affixLevel, annulled));
        }
        int flagCount = Math.min(readVarInt(buf), MAX_FLAGS);
        List<String> flags = new ArrayList<>(flagCount);
        for (int i = 0; i < flagCount; i++) {
            flags.add(readString(buf));
        }
        return new ShopListing(listingId, itemId, price, stock, stackNbt, affixes, flags);
    }

    /**
     * Gives a rough byte estimate: 100 NBT bytes, a 10-char seller name, 2 affixes and 1 flag give
     * 100+20+128+32+64 = 344.
     */
    static int estimateSize(ShopListing entry) {
        return entry.getStackNbt().length + entry.getSellerName().length() * 2 + entry.getLines().size() * 64
                + entry.getFlags().size() * 32 + 64;
    }

    static void writeVarInt(ByteBuf buf, int value) {
        // Negative values are sent as 0.
        ByteBufUtils.writeVarInt(buf, Math.max(0, value), COUNT_VARINT_BITS);
    }

    static int readVarInt(ByteBuf buf) {
        // Clamping to 0 keeps a corrupt count from sizing a negative array.
        return Math.max(0, ByteBufUtils.readVarInt(buf, COUNT_VARINT_BITS));
    }

    static void writeString(ByteBuf buf, String value) {
        String safe = value == null ? "" : value;
        // Keeps only the first 128 chars, so a 200-char name arrives as 128.
        if (safe.length() > MAX_STRING_LENGTH) {
            safe = safe.substring(0, MAX_STRING_LENGTH);
        }
        ByteBufUtils.writeUTF8String(buf, safe);
    }

    static String readString(ByteBuf buf) {
        String value = ByteBufUtils.readUTF8String(buf);
        if (value == null) {
            return "";
        }
        return value.length() > MAX_STRING_LENGTH ? value.substring(0, MAX_STRING_LENGTH) : value;
    }

    static void writeByteArray(ByteBuf buf, byte[] data) {
        // Null arrays and arrays over 8192 bytes (128*64) are sent as empty, not truncated.
        byte[] payload = data == null || data.length > MAX_STRING_LENGTH * 64 ? new byte[0] : data;
        writeVarInt(buf, payload.length);
        buf.writeBytes(payload);
    }

    static byte[] readByteArray(ByteBuf buf) {
        // A declared length over 8192 is cut to 8192, and then to what the buffer still holds.
        int len = Math.min(readVarInt(buf), MAX_STRING_LENGTH * 64);
        if (len <= 0) {
            return new byte[0];
        }
        byte[] data = new byte[Math.min(len, buf.readableBytes())];
        buf.readBytes(data);
        return data;
    }

    static List<String> readStrings(ByteBuf buf, int limit) {
        // The count is capped at the caller's limit, and zero gives an immutable empty list.
        int count = Math.min(readVarInt(buf), limit);
        if (count <= 0) {
            return Collections.emptyList();
        }
        List<String> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(readString(buf));
        }
        return list;
    }

    static void writeStrings(ByteBuf buf, List<String> values, int limit) {
        int count = values == null ? 0 : Math.min(values.size(), limit);
        writeVarInt(buf, count);
        for (int i = 0; i < count; i++) {
            writeString(buf, values.get(i));
        }
    }
}
