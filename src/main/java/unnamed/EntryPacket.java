package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class EntryPacket implements IMessage {

    /**
     * 256 * 1024 = 262144 bytes per group, as estimated by splitIntoPackets.
     */
    public static final int MAX_PAYLOAD_BYTES = 256 * 1024;

    /**
     * An estimated fixed cost per entry, plus the cost of a name the first time it appears in a
     * group.
     */
    private static final int HEADER_SIZE = 20;
    private static final int LENGTH_PREFIX = 4;

    private int sourceId;
    private int targetId;
    private List<TileSnapshot> entries;

    public EntryPacket() { }

    public EntryPacket(int sourceId, int targetId, List<TileSnapshot> entries) {
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.entries = entries;
    }

    // Splits entries into groups whose estimated size stays under MAX_PAYLOAD_BYTES;
    // a name only counts once per group since it is sent in a shared dictionary.
    public static List<List<TileSnapshot>> splitIntoPackets(List<TileSnapshot> entries) {
        List<List<TileSnapshot>> chunks = new ArrayList<>();
        List<TileSnapshot> current = new ArrayList<>();
        Set<String> nicknames = new HashSet<>();
        int currentSize = 0;

        for (TileSnapshot entry : entries) {
            String nick = entry.getTile().getItemId();
            // With a 10-character name, the first entry costs 20 + 10 + 4 = 34. Later entries with
            // the same name in the group cost 20.
            int entrySize = HEADER_SIZE + (nicknames.contains(nick) ? 0 : nick.length() + LENGTH_PREFIX);

            // The isEmpty check means a single entry that is larger than the limit still forms its
            // own group, instead of producing an empty one.
            if (!current.isEmpty() && currentSize + entrySize > MAX_PAYLOAD_BYTES) {
                chunks.add(current);
                current = new ArrayList<>();
                nicknames = new HashSet<>();
                currentSize = 0;
                // The fresh group has no names yet, so the name's cost is charged again.
                entrySize = HEADER_SIZE + nick.length() + LENGTH_PREFIX;
            }

            current.add(entry);
            nicknames.add(nick);
            currentSize += entrySize;
        }

        // The last group is always added. An empty input gives one empty group.
        chunks.add(current);
        return chunks;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ShopPacketCodec.writeVarInt(buf, sourceId);
        ShopPacketCodec.writeVarInt(buf, targetId);

        // Insertion order decides each name's index. The keySet loop below writes names in that
        // same order, so the indexes match on read.
        Map<String, Integer> dictionary = new LinkedHashMap<>();
        for (TileSnapshot e : entries) {
            dictionary.putIfAbsent(e.getTile().getItemId(), dictionary.size());
        }

        ShopPacketCodec.writeVarInt(buf, dictionary.size());
        for (String nick : dictionary.keySet()) {
            ByteBufUtils.writeUTF8String(buf, nick);
        }

        ShopPacketCodec.writeVarInt(buf, entries.size());
        for (TileSnapshot e : entries) {
            ShopPacketCodec.writeVarInt(buf, dictionary.get(e.getTile().getItemId()));
            ShopPacketCodec.writeVarInt(buf, e.getTile().getMeta());
            // Negative values are sent as 0.
            ShopPacketCodec.writeVarInt(buf, Math.max(0, e.getMaxProgress()));
            ShopPacketCodec.writeVarInt(buf, Math.max(0, e.getProgress()));
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        sourceId = ShopPacketCodec.readVarInt(buf);
        targetId = ShopPacketCodec.readVarInt(buf);

        int dictSize = ShopPacketCodec.readVarInt(buf);
        // every dictionary string takes at least one byte (its length prefix)
        if (dictSize > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("Dictionary size " + dictSize + " exceeds readable bytes " + buf.readableBytes());
        }
        // A negative size gives an empty array, and the loop below does not run.
        String[] dict = new String[Math.max(0, dictSize)];
        for (int i = 0; i < dictSize; i++) {
            dict[i] = ByteBufUtils.readUTF8String(buf);
        }

        int entryCount = ShopPacketCodec.readVarInt(buf);
        // every entry takes at least four bytes (four var ints)
        if (entryCount > buf.readableBytes() / 4) {
            throw new IndexOutOfBoundsException("Entry count " + entryCount + " exceeds readable bytes " + buf.readableBytes());
        }
        List<TileSnapshot> list = ShopPacketCodec.newList(entryCount);
        for (int i = 0; i < entryCount; i++) {
            int idx = ShopPacketCodec.readVarInt(buf);
            int amount = ShopPacketCodec.readVarInt(buf);
            int dimId = ShopPacketCodec.readVarInt(buf);
            int progress = ShopPacketCodec.readVarInt(buf);
            // An index outside the dictionary gives an empty name instead of throwing.
            String nick = (idx >= 0 && idx < dict.length) ? dict[idx] : "";
            list.add(new TileSnapshot(new ItemKey2(nick, amount), dimId, progress));
        }
        this.entries = list;
    }

    public static class Handler implements IMessageHandler<EntryPacket, IMessage> {
        @Override
        public IMessage onMessage(EntryPacket message, MessageContext ctx) {
            return process(message, ctx);
        }

        public IMessage process(EntryPacket message, MessageContext ctx) {
            // The message is handled off the client main thread. The handoff is scheduled onto it.
            Minecraft.func_71410_x().func_152344_a(() ->
                    TradeClientHandler.INSTANCE.onPageReceived(
                            message.getSourceId(),
                            message.getTargetId(),
                            message.getEntries()
                    ));
            // No reply is sent.
            return null;
        }
    }

    public int getSourceId() { return sourceId; }
    public int getTargetId() { return targetId; }
    public List<TileSnapshot> getEntries() { return entries; }
}
