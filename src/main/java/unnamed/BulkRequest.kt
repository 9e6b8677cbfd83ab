package unnamed

import io.netty.buffer.ByteBuf
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext
import su.selleria.borealisexpansion.market.MarketService

/** A request of the bulk trade page; the server runs it for the sending player on the server thread. */
abstract class BulkRequest : IMessage {
    abstract fun run(player: EntityPlayerMP)

    override fun toBytes(buf: ByteBuf) {}

    override fun fromBytes(buf: ByteBuf) {}

    open class Handler<T : BulkRequest> : IMessageHandler<T, IMessage> {
        override fun onMessage(message: T, ctx: MessageContext): IMessage? {
            val player = ctx.serverHandler.field_147369_b
            player.func_184102_h().func_152344_a { message.run(player) }
            return null
        }
    }
}

/** Asks for the bulk listings of the pairs that trade [key], or of every pair when [key] is null. */
class BulkBrowseMessage(var key: ItemKey2? = null) : BulkRequest() {
    override fun run(player: EntityPlayerMP) = MarketService.onBrowse(player, key)

    override fun toBytes(buf: ByteBuf) {
        buf.writeBoolean(key != null)
        key?.let { ItemKeyCodec.write(buf, it) }
    }

    override fun fromBytes(buf: ByteBuf) {
        key = if (buf.readBoolean()) ItemKeyCodec.read(buf) else null
    }

    class Handler : BulkRequest.Handler<BulkBrowseMessage>()
}

/** Asks for an explore sample of the bulk market. */
class BulkExploreMessage : BulkRequest() {
    override fun run(player: EntityPlayerMP) = MarketService.onExplore(player)

    class Handler : BulkRequest.Handler<BulkExploreMessage>()
}

/** Lists [giveCount] of [give] for [wantCount] of [want]. */
class BulkCreateMessage(
    var give: ItemKey2 = ItemKey2(""),
    var giveCount: Long = 0L,
    var want: ItemKey2 = ItemKey2(""),
    var wantCount: Long = 0L,
) : BulkRequest() {
    override fun run(player: EntityPlayerMP) = MarketService.onCreate(player, ListingRequest(give, giveCount, want, wantCount))

    override fun toBytes(buf: ByteBuf) {
        ItemKeyCodec.write(buf, give)
        buf.writeLong(giveCount)
        ItemKeyCodec.write(buf, want)
        buf.writeLong(wantCount)
    }

    override fun fromBytes(buf: ByteBuf) {
        give = ItemKeyCodec.read(buf)
        giveCount = buf.readLong()
        want = ItemKeyCodec.read(buf)
        wantCount = buf.readLong()
    }

    class Handler : BulkRequest.Handler<BulkCreateMessage>()
}

/** Fills the [give]-for-[want] book: pays [amount] of [want], expecting at least [price] of [give]. */
class BulkBuyMessage(
    var give: ItemKey2 = ItemKey2(""),
    var want: ItemKey2 = ItemKey2(""),
    var amount: Long = 0L,
    var price: Long = 0L,
) : BulkRequest() {
    override fun run(player: EntityPlayerMP) = MarketService.onBuy(player, give, want, amount, price)

    override fun toBytes(buf: ByteBuf) {
        ItemKeyCodec.write(buf, give)
        ItemKeyCodec.write(buf, want)
        buf.writeLong(amount)
        buf.writeLong(price)
    }

    override fun fromBytes(buf: ByteBuf) {
        give = ItemKeyCodec.read(buf)
        want = ItemKeyCodec.read(buf)
        amount = buf.readLong()
        price = buf.readLong()
    }

    class Handler : BulkRequest.Handler<BulkBuyMessage>()
}

/** Collects the items waiting for the player. */
class BulkCollectMessage : BulkRequest() {
    override fun run(player: EntityPlayerMP) = MarketService.onCollect(player)

    class Handler : BulkRequest.Handler<BulkCollectMessage>()
}

/** Asks for the player's own listings, trade log and claims. */
class SellerInfoMessage : BulkRequest() {
    override fun run(player: EntityPlayerMP) = MarketService.sendSellerInfo(player)

    class Handler : BulkRequest.Handler<SellerInfoMessage>()
}

/** Asks what the ME network the player reaches holds. */
class NetworkCatalogMessage : BulkRequest() {
    override fun run(player: EntityPlayerMP) = MarketService.onNetworkCatalog(player)

    class Handler : BulkRequest.Handler<NetworkCatalogMessage>()
}
