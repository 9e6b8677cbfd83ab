/*
 * Sends one window of storage entries (item key and count) from server to client, split into
 * packets of limited size. splitIntoBatches cuts the full list by an estimated byte size. Each
 * batch then goes out in its own message, and only the final one should carry lastBatch true.
 * Within a packet, each distinct item id is written once in a table, and entries refer to it by
 * index. The handler passes each batch to the client storage view on the client main thread.
 */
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

public class StorageSyncMessage implements IMessage {

    /**
     * This is the size budget for the estimate in splitIntoBatches, not an exact count of written
     * bytes.
     */
    public static final int MAX_PACKET_BYTES = 256 * 1024;
    /**
     * Each entry gets a fixed 20-byte estimate, whatever size its varints actually take.
     */
    private static final int ENTRY_OVERHEAD_BYTES = 8 + 8 + 4;
    /**
     * A new id costs this plus its length in chars, not its UTF-8 byte count.
     */
    private static final int STRING_SLOT_BYTES = 4;
    private static final int VARINT_BYTES = 5;
    /**
     * Caps only the initial list capacity, so a large claimed size does not allocate storage in
     * advance.
     */
    private static final int MAX_READ_SIZE = 256;

    private int capacity;
    private int slot;
    private List<KeyCount> entries;
    /**
     * fromBytes overwrites this from the buffer.
     */
    private boolean lastBatch = true;

    public StorageSyncMessage() {
    }

    public StorageSyncMessage(int capacity, int slot, List<KeyCount> entries, boolean lastBatch) {
        this.capacity = capacity;
        this.slot = slot;
        this.entries = entries;
        this.lastBatch = lastBatch;
    }

    public static List<List<KeyCount>> splitIntoBatches(List<KeyCount> entries) {
        List<List<KeyCount>> batches = new ArrayList<>();
        List<KeyCount> currentBatch = new ArrayList<>();
        int currentSize = 0;
        Set<String> currentDictionary = new HashSet<>();

        for (KeyCount entry : entries) {
            String itemId = entry.getKey().getItemId();
            // An item id is counted only the first time it appears in a batch
            int entrySize = ENTRY_OVERHEAD_BYTES + (currentDictionary.contains(itemId) ? 0 : STRING_SLOT_BYTES + itemId.length());

            // Worked example: a new id of length 3 costs 20 + 4 + 3 = 27, and a repeat costs 20.
            // Because of the non-empty check, an entry over the budget still goes into a batch of
            // its own.
            if (!currentBatch.isEmpty() && currentSize + entrySize > MAX_PACKET_BYTES) {
                batches.add(currentBatch);
                currentBatch = new ArrayList<>();
                currentDictionary = new HashSet<>();
                currentSize = 0;
                // The new batch starts with an empty id table, so the id's cost is counted again.
                entrySize = ENTRY_OVERHEAD_BYTES + STRING_SLOT_BYTES + itemId.length();
            }

            currentBatch.add(entry);
            currentDictionary.add(itemId);
            currentSize += entrySize;
        }

        // The last batch is added even when empty, so an empty input still yields one empty batch.
        batches.add(currentBatch);
        return batches;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeVarInt(buf, capacity, VARINT_BYTES);
        ByteBufUtils.writeVarInt(buf, slot, VARINT_BYTES);

        // putIfAbsent with the current size numbers ids in order of first appearance. For ids A,
        // B, A this gives A=0 and B=1.
        Map<String, Integer> itemIdTable = new LinkedHashMap<>();
        for (KeyCount entry : entries) {
            itemIdTable.putIfAbsent(entry.getKey().getItemId(), itemIdTable.size());
        }

        ByteBufUtils.writeVarInt(buf, itemIdTable.size(), VARINT_BYTES);
        for (String itemId : itemIdTable.keySet()) {
            ByteBufUtils.writeUTF8String(buf, itemId);
        }

        ByteBufUtils.writeVarInt(buf, entries.size(), VARINT_BYTES);
        for (KeyCount entry : entries) {
            ByteBufUtils.writeVarInt(buf, itemIdTable.get(entry.getKey().getItemId()), VARINT_BYTES);
            ByteBufUtils.writeVarInt(buf, entry.getKey().getMeta(), VARINT_BYTES);
            // Negative counts are sent as zero.
            buf.writeLong(Math.max(0L, entry.getCount()));
        }
        buf.writeBoolean(lastBatch);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        capacity = ByteBufUtils.readVarInt(buf, VARINT_BYTES);
        slot = ByteBufUtils.readVarInt(buf, VARINT_BYTES);

        int dictionarySize = ByteBufUtils.readVarInt(buf, VARINT_BYTES);
        // Math.max stops a negative size from reaching the array constructor.
        String[] itemIds = new String[Math.max(0, dictionarySize)];
        for (int i = 0; i < dictionarySize; i++) {
            itemIds[i] = ByteBufUtils.readUTF8String(buf);
        }

        int size = ByteBufUtils.readVarInt(buf, VARINT_BYTES);
        entries = new ArrayList<>(Math.max(0, Math.min(size, MAX_READ_SIZE)));
        for (int i = 0; i < size; i++) {
            int itemIndex = ByteBufUtils.readVarInt(buf, VARINT_BYTES);
            int meta = ByteBufUtils.readVarInt(buf, VARINT_BYTES);
            long amount = buf.readLong();
            // An index outside the table maps to an empty id instead of throwing.
            String itemId = itemIndex >= 0 && itemIndex < itemIds.length ? itemIds[itemIndex] : "";
            entries.add(new KeyCount(new ItemKey2(itemId, meta), amount));
        }
        // When no byte remains, the batch is read as the last one.
        lastBatch = !buf.isReadable() || buf.readBoolean();
    }

    public int getCapacity() {
        return capacity;
    }

    public int getSlot() {
        return slot;
    }

    public List<KeyCount> getEntries() {
        return entries;
    }

    public boolean isLastBatch() {
        return lastBatch;
    }

    public static class Handler implements IMessageHandler<StorageSyncMessage, IMessage> {
        @Override
        public IMessage onMessage(StorageSyncMessage msg, MessageContext ctx) {
            // This runs on the network thread, so the view update is scheduled onto the client
            // main thread.
            Minecraft.func_71410_x().func_152344_a(() -> {
                ClientStorageView.getInstance().onWindowChanged(msg.getCapacity(), msg.getSlot(), msg.getEntries(), msg.isLastBatch());
            });
            // No reply message is sent.
            return null;
        }
    }
}
