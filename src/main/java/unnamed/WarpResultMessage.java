/*
 * Carries a result code, a count, a timestamp and optional chat text to the client, encoded as one
 * byte, an int, a long and a UTF-8 string, in that order. The client handler passes the first
 * three values to TradeClientHandler.INSTANCE.onTradeResponse and shows any non-empty text in the
 * local player's chat. Both steps run inside one task handed to func_152344_a.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class WarpResultMessage implements IMessage {
    private Result result;
    private int count;
    private long timestamp;
    /**
     * Both constructors and fromBytes keep this non-null, so getText returns an empty string
     * rather than null.
     */
    private String text = "";

    public WarpResultMessage() {
    }

    public WarpResultMessage(Result result, int count, long timestamp) {
        this(result, count, timestamp, "");
    }

    public WarpResultMessage(Result result, int count, long timestamp, String text) {
        this.result = result;
        this.count = count;
        this.timestamp = timestamp;
        this.text = text == null ? "" : text;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The field order must match fromBytes exactly, and result must be non-null or toByte
        // throws.
        buf.writeByte(result.toByte());
        buf.writeInt(count);
        buf.writeLong(timestamp);
        ByteBufUtils.writeUTF8String(buf, text == null ? "" : text);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // A byte outside the enum's range decodes to null without throwing, so getResult may
        // return null.
        result = Result.fromByte(buf.readByte());
        count = buf.readInt();
        timestamp = buf.readLong();
        // текст необязателен в конце пакета
        text = buf.isReadable() ? ByteBufUtils.readUTF8String(buf) : "";
    }

    public Result getResult() {
        return result;
    }

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getText() {
        return text;
    }

    public enum Result {
        OK,
        NO_SUCH_WARP,
        DENIED,
        WORLD_UNLOADED,
        UNSAFE,
        DISABLED,
        REFUSED_STALE,
        UNAVAILABLE;

        /**
         * Cached once because values() builds a new array on every call.
         */
        private static final Result[] BY_ID = values();

        /**
         * The wire id is the ordinal: DENIED gives 2, and fromByte(2) gives DENIED back.
         * Reordering or inserting constants changes what existing ids mean.
         */
        public byte toByte() {
            return (byte) ordinal();
        }

        public static Result fromByte(byte id) {
            // Widening keeps the sign, so a raw 0xFF arrives as -1 and maps to null, like 8 does.
            int index = id;
            return index >= 0 && index < BY_ID.length ? BY_ID[index] : null;
        }
    }

    public static class Handler implements IMessageHandler<WarpResultMessage, IMessage> {
        private static void showChatMessage(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }

            Minecraft mc = Minecraft.func_71410_x();
            EntityPlayerSP player = mc.field_71439_g;
            if (player != null) {
                player.func_145747_a(new TextComponentString(text));
            }
        }

        @Override
        public IMessage onMessage(WarpResultMessage message, MessageContext ctx) {
            return handleReply(message, ctx);
        }

        public IMessage handleReply(WarpResultMessage message, MessageContext ctx) {
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_152344_a(() -> {
                TradeClientHandler.INSTANCE.onTradeResponse(message.getResult(), message.getCount(), message.getTimestamp());
                showChatMessage(message.getText());
            });
            // Returning null sends no reply packet.
            return null;
        }
    }
}
