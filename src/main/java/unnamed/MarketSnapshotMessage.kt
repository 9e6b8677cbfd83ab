package unnamed

import io.netty.buffer.ByteBuf
import net.minecraft.client.Minecraft
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext

/** One of the seller's own bulk listings. */
typealias MarketListingEntry = OwnListing

/** One finished trade of the seller's log. */
typealias MarketListingChange = LogEntry

/** What the seller's snapshot is built from: the next listing's commission, the money balance when known, and the items waiting to be collected. */
class MarketAccountInfo(val nextCommission: Long, val balance: Long?, val claims: List<Claim>)

/**
 * The player's own bulk market account: the next commission, the balance, the finished trades ([deltas]),
 * the first of their own listings ([items], [pageHint] in all), the active count and the waiting claims.
 */
class MarketSnapshotMessage(
    var nextCommission: Long = 0L,
    var balance: Long? = null,
    var pageHint: Int = 0,
    var deltas: List<MarketListingChange> = emptyList(),
    var items: List<MarketListingEntry> = emptyList(),
    var activeCount: Int = 0,
    var claims: List<Claim> = emptyList(),
) : IMessage {
    override fun toBytes(buf: ByteBuf) {
        buf.writeLong(nextCommission)
        buf.writeBoolean(balance != null)
        balance?.let { buf.writeLong(it) }
        BufferCodecs.writeVarInt(buf, pageHint)
        BufferCodecs.writeVarInt(buf, deltas.size)
        for (entry in deltas) {
            ItemKeyCodec.write(buf, entry.soldKey)
            buf.writeLong(entry.soldCount)
            ItemKeyCodec.write(buf, entry.receivedKey)
            buf.writeLong(entry.receivedCount)
            buf.writeLong(entry.time)
        }
        BufferCodecs.writeVarInt(buf, items.size)
        for (item in items) {
            val o = item.order
            BufferCodecs.writeState(buf, ListingRow(o.rank, o.item, o.capacity, o.requiredItem, o.level, o.remaining, o.tierLow))
            buf.writeByte(item.status.code.toInt())
        }
        BufferCodecs.writeVarInt(buf, activeCount)
        BufferCodecs.writeVarInt(buf, claims.size)
        for (claim in claims) {
            ItemKeyCodec.write(buf, claim.item)
            buf.writeLong(claim.count)
        }
    }

    override fun fromBytes(buf: ByteBuf) {
        nextCommission = buf.readLong()
        balance = if (buf.readBoolean()) buf.readLong() else null
        pageHint = BufferCodecs.readVarInt(buf)
        deltas = List(BufferCodecs.readVarInt(buf)) {
            LogEntry(ItemKeyCodec.read(buf), buf.readLong(), ItemKeyCodec.read(buf), buf.readLong(), buf.readLong())
        }
        items = List(BufferCodecs.readVarInt(buf)) {
            val row = BufferCodecs.readState(buf)
            OwnListing(row.toListingQuota(), TradeLimits.OrderState.fromCode(buf.readByte()) ?: TradeLimits.OrderState.ACTIVE)
        }
        activeCount = BufferCodecs.readVarInt(buf)
        claims = List(BufferCodecs.readVarInt(buf)) { Claim(ItemKeyCodec.read(buf), buf.readLong()) }
    }

    class Handler : IMessageHandler<MarketSnapshotMessage, IMessage> {
        override fun onMessage(message: MarketSnapshotMessage, ctx: MessageContext): IMessage? {
            Minecraft.func_71410_x().func_152344_a {
                SessionHolder.getCurrent().onSnapshot(message.items, message.deltas, message.claims, message.nextCommission, message.balance)
            }
            return null
        }
    }
}
