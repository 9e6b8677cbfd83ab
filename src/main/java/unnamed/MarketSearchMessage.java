/*
 * Carries a market search query and an optional block position as a network message. toBytes
 * writes the whitelist of affix ranges, then the blacklist, seller query, the two flag lists, the
 * price bounds and the position. fromBytes must read the same fields in exactly that order,
 * because nothing on the wire marks where one field ends. Counts are written as var-ints, strings
 * are capped at 128 characters and nullable numbers carry a presence byte. After decoding, the
 * query is replaced by the sanitizer's result, so getState returns sanitized data.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Search request. Lists are length-prefixed; the decoded query is passed through the sanitizer.
 */
public class MarketSearchMessage implements IMessage {

    private static final int VARINT_BITS = 5;
    /**
     * Upper bound on the entries read for each list; a larger decoded count is cut to this before
     * anything is allocated.
     */
    private static final int MAX_ENTRIES = 32;

    /**
     * Starts as the default query, so a message built with the no-argument constructor has a query
     * until fromBytes replaces it.
     */
    private MarketSearchQuery state = MarketSearchQuery.DEFAULT;
    private BlockPos pos;

    public MarketSearchMessage() {
    }

    public MarketSearchMessage(MarketSearchQuery state, BlockPos pos) {
        this.state = state;
        this.pos = pos;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        List<AffixRange> finalAffixes = state.getWhitelist();

        writeCount(buf, finalAffixes.size());
        for (AffixRange affix : finalAffixes) {
            writeString(buf, affix.getAffixId());
            writeNullableInt(buf, affix.getLower());
            writeNullableInt(buf, affix.getUpper());
        }
        writeStringList(buf, state.getBlacklist());
        writeString(buf, state.getSellerQuery());
        writeStringList(buf, state.getExcludedFlags());
        writeStringList(buf, state.getRequiredFlags());
        writeNullableLong(buf, state.getPriceLower());
        writeNullableLong(buf, state.getPriceUpper());
        BlockPosCodec.writeOptionalBlockPos(buf, pos);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // readCount turns negative counts into zero, and counts above 32 are clamped, so a count
        // of 500 allocates and reads only 32 entries.
        int count = Math.min(readCount(buf), MAX_ENTRIES);
        List<AffixRange> affixes = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            String affixId = readString(buf);
            Integer lower = readNullableInt(buf);
            Integer upper = readNullableInt(buf);
            affixes.add(new AffixRange(affixId, lower, upper));
        }
        List<String> sellers = readStringList(buf);
        String sellerQuery = readString(buf);
        List<String> types = readStringList(buf);
        List<String> flags = readStringList(buf);
        Long priceLower = readNullableLong(buf);
        Long priceUpper = readNullableLong(buf);
        this.pos = BlockPosCodec.readOptionalBlockPos(buf);
        this.state = MarketSearchQuery.SANITIZER.sanitize(new MarketSearchQuery(
                affixes, sellers, sellerQuery, types, flags, priceLower, priceUpper));
    }

    public MarketSearchQuery getState() {
        return state;
    }

    public BlockPos getPos() {
        return pos;
    }

    /**
     * Writes a presence byte, then the four-byte value only when it is present: 7 takes five bytes
     * and null takes one.
     */
    private static void writeNullableInt(ByteBuf buf, Integer value) {
        buf.writeBoolean(value != null);
        if (value != null) {
            buf.writeInt(value);
        }
    }

    private static Integer readNullableInt(ByteBuf buf) {
        return buf.readBoolean() ? buf.readInt() : null;
    }

    private static void writeNullableLong(ByteBuf buf, Long value) {
        buf.writeBoolean(value != null);
        if (value != null) {
            buf.writeLong(value);
        }
    }

    private static Long readNullableLong(ByteBuf buf) {
        return buf.readBoolean() ? buf.readLong() : null;
    }

    private static void writeCount(ByteBuf buf, int count) {
        // Negative counts are written as zero; the var-int may use at most five bytes.
        ByteBufUtils.writeVarInt(buf, Math.max(0, count), VARINT_BITS);
    }

    private static int readCount(ByteBuf buf) {
        return Math.max(0, ByteBufUtils.readVarInt(buf, VARINT_BITS));
    }

    private static void writeString(ByteBuf buf, String value) {
        // A null string is sent as empty, and a longer string is cut to its first 128 chars, so a
        // 200-character seller query arrives as 128.
        String safe = value == null ? "" : value;
        int limit = 128;
        if (safe.length() > limit) {
            safe = safe.substring(0, limit);
        }
        ByteBufUtils.writeUTF8String(buf, safe);
    }

    private static String readString(ByteBuf buf) {
        String value = ByteBufUtils.readUTF8String(buf);
        return value == null ? "" : value;
    }

    private static void writeStringList(ByteBuf buf, List<String> values) {
        // A null list is sent as zero entries, and at most the first 16 elements are written.
        int size = values == null ? 0 : Math.min(
                values.size(), 16);
        writeCount(buf, size);
        for (int i = 0; i < size; i++) {
            writeString(buf, values.get(i));
        }
    }

    private static List<String> readStringList(ByteBuf buf) {
        int size = Math.min(readCount(buf), MAX_ENTRIES);
        // An empty or zero count returns the shared immutable empty list instead of a new
        // ArrayList.
        if (size <= 0) {
            return Collections.emptyList();
        }
        List<String> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            values.add(readString(buf));
        }
        return values;
    }
}
