package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** The server's answer to an attack: the status, the reason of a decline and, when accepted, the payload. */
public class TradeResponse implements IMessage {

    public TradeStatus status;
    public String reason;
    public Event payload;

    public TradeResponse() {
    }

    public TradeResponse(TradeStatus status, String reason, Event payload) {
        this.status = status;
        this.reason = reason;
        this.payload = payload;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        int index = buf.readByte();
        status = index >= 0 && index < TradeStatus.values().length ? TradeStatus.values()[index] : null;
        reason = PacketUtil.readString(buf);
        if (buf.readBoolean()) {
            int rank = buf.readInt();
            int cooldownTicks = buf.readInt();
            SlotEntry.Quad key = SlotEntry.Quad.read(buf);
            long createdTime = buf.readLong();
            long previousTime = buf.readLong();
            String attack = PacketUtil.readString(buf);
            Integer overrideLevel = buf.readBoolean() ? Integer.valueOf(buf.readInt()) : null;
            payload = new Event(rank, cooldownTicks, key, createdTime, previousTime, attack, overrideLevel, buf.readLong());
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(status == null ? -1 : status.ordinal());
        PacketUtil.writeString(buf, reason);
        buf.writeBoolean(payload != null);
        if (payload != null) {
            buf.writeInt(payload.rank);
            buf.writeInt(payload.session.cooldownTicks);
            payload.key.write(buf);
            buf.writeLong(payload.createdTime);
            buf.writeLong(payload.previousTime);
            PacketUtil.writeString(buf, payload.attack);
            buf.writeBoolean(payload.overrideLevel != null);
            if (payload.overrideLevel != null) buf.writeInt(payload.overrideLevel);
            buf.writeLong(payload.amount);
        }
    }

    public static class Handler implements IMessageHandler<TradeResponse, IMessage> {

        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(TradeResponse message, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> HalloweenClient.handleSync(message));
            return null;
        }
    }
}
