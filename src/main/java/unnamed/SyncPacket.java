package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SyncPacket implements IMessage {

    public static final int MAX_PRIMARY_ENTRIES = 16;
    public static final int MAX_SECONDARY_ENTRIES = 128;

    private long worldTime;
    private long gameTime;
    private int flags;
    /**
     * Empty defaults let a no-argument instance write zero counts.
     */
    private List<Transaction> primaryEntries = Collections.emptyList();
    private List<ChipListing> secondaryEntries = Collections.emptyList();

    public SyncPacket() { }

    public SyncPacket(long worldTime, long gameTime, int flags,
                               List<Transaction> primaryEntries, List<ChipListing> secondaryEntries) {
        this.worldTime = worldTime;
        this.gameTime = gameTime;
        this.flags = flags;
        this.primaryEntries = primaryEntries;
        this.secondaryEntries = secondaryEntries;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(worldTime);
        buf.writeLong(gameTime);
        PacketCodec.writeVarInt(buf, flags);

        // The transaction list is capped at MAX_SECONDARY_ENTRIES (128), and fromBytes uses the
        // same cap. Extra entries are dropped.
        int primaryCount = Math.min(primaryEntries.size(), MAX_SECONDARY_ENTRIES);
        PacketCodec.writeVarInt(buf, primaryCount);
        for (int i = 0; i < primaryCount; i++) {
            Transaction entry = primaryEntries.get(i);
            PacketCodec.writeEntry(buf, entry.getAccount());
            buf.writeByte(entry.getState().getCode());
            buf.writeLong(entry.getAmount());
        }

        // The chip list is capped at MAX_PRIMARY_ENTRIES (16), matching the cap in fromBytes.
        int secondaryCount = Math.min(secondaryEntries.size(), MAX_PRIMARY_ENTRIES);
        PacketCodec.writeVarInt(buf, secondaryCount);
        for (int i = 0; i < secondaryCount; i++) {
            ChipListing entry = secondaryEntries.get(i);
            buf.writeLong(entry.getChipListingId());
            PacketCodec.writeByteArray(buf, entry.getStackNbt());
        }

        // The same listings are written again as a trailing block. It must stay last, because
        // fromBytes reads it after the chip entries.
        List<ShopListing> rolls = new ArrayList<>(primaryCount);
        for (int i = 0; i < primaryCount; i++) rolls.add(primaryEntries.get(i).getAccount());
        PacketCodec.writeEntries(buf, rolls);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        worldTime = buf.readLong();
        gameTime = buf.readLong();
        flags = PacketCodec.readVarInt(buf);

        int rollCount = Math.min(PacketCodec.readVarInt(buf), MAX_SECONDARY_ENTRIES);
        List<ShopListing> shopEntries = new ArrayList<>(rollCount);
        List<Transaction> arms = new ArrayList<>(rollCount);
        for (int i = 0; i < rollCount; i++) {
            // Every listing is kept, even when its state is unknown. This keeps shopEntries
            // aligned with the trailing block.
            ShopListing entry = PacketCodec.readEntry(buf);
            shopEntries.add(entry);
            // The state and amount are always read, so the stream stays aligned when the entry is
            // skipped.
            TradeLimits.OrderState type = TradeLimits.OrderState.Companion.fromCode(buf.readByte());
            long amount = buf.readLong();
            // entries with an unknown state are skipped, their listing is still read below
            if (type != null) {
                arms.add(new Transaction(entry, type, amount));
            }
        }
        primaryEntries = arms;

        int effectCount = Math.min(PacketCodec.readVarInt(buf), MAX_PRIMARY_ENTRIES);
        List<ChipListing> effects = new ArrayList<>(effectCount);
        for (int i = 0; i < effectCount; i++) {
            long effectId = buf.readLong();
            byte[] stackNbt = PacketCodec.readByteArray(buf);
            effects.add(new ChipListing(effectId, stackNbt));
        }
        secondaryEntries = effects;

        // This must stay the final read. It matches writeEntries at the end of toBytes.
        PacketCodec.readPremiumFlags(buf, shopEntries);
    }

    public static class Handler implements IMessageHandler<SyncPacket, IMessage> {
        @Override
        public IMessage onMessage(SyncPacket message, MessageContext ctx) {
            return process(message, ctx);
        }

        public IMessage process(SyncPacket message, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() ->
                    ChipTradingClient.INSTANCE.onPlayerSync(
                            message.getWorldTime(),
                            message.getGameTime(),
                            message.getFlags(),
                            message.getPrimaryEntries(),
                            message.getSecondaryEntries()
                    ));
            return null;
        }
    }

    public long getWorldTime() { return worldTime; }
    public long getGameTime() { return gameTime; }
    public int getFlags() { return flags; }
    public List<Transaction> getPrimaryEntries() { return primaryEntries; }
    public List<ChipListing> getSecondaryEntries() { return secondaryEntries; }
}
