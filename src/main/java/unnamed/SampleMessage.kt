package unnamed

import io.netty.buffer.ByteBuf
import net.minecraft.client.Minecraft
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext

/** The bulk listings of an explore sample. */
class SampleMessage(var listings: List<ListingRow> = emptyList()) : IMessage {
    override fun toBytes(buf: ByteBuf) {
        BufferCodecs.writeVarInt(buf, listings.size)
        for (row in listings) BufferCodecs.writeState(buf, row)
    }

    override fun fromBytes(buf: ByteBuf) {
        listings = List(BufferCodecs.readVarInt(buf)) { BufferCodecs.readState(buf) }
    }

    class Handler : IMessageHandler<SampleMessage, IMessage> {
        override fun onMessage(message: SampleMessage, ctx: MessageContext): IMessage? {
            Minecraft.func_71410_x().func_152344_a { SessionHolder.getCurrent().onSample(message.listings) }
            return null
        }
    }
}
