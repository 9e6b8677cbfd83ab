/*
 * Carries an event to the client, where the handler shows it as a toast when notifications are
 * enabled. toBytes and fromBytes must keep the same order: type id byte, flag byte, title,
 * message. The type travels as its enum ordinal, so the order of the EventType constants is part
 * of the wire format.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EventMessage implements IMessage {

    private EventType type;
    private String title;
    private byte flag;
    private String message;

    public EventMessage() { }

    public EventMessage(EventType type, String title, byte flag, String message) {
        this.type = type;
        // Null title or message become empty strings, so toBytes has a string to write for each.
        this.title = title == null ? "" : title;
        this.flag = flag;
        this.message = message == null ? "" : message;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(type.getId());
        buf.writeByte(flag);
        ByteBufUtils.writeUTF8String(buf, title);
        ByteBufUtils.writeUTF8String(buf, message);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        type = EventType.fromId(buf.readByte());
        flag = buf.readByte();
        title = ByteBufUtils.readUTF8String(buf);
        message = ByteBufUtils.readUTF8String(buf);
    }

    public EventType getType() { return type; }
    public String getTitle() { return title; }
    public byte getFlag() { return flag; }
    public String getMessage() { return message; }

    public enum EventType {
        CREATED,
        STATUS_CHANGED;

        /**
         * values() returns a fresh array on each call, so it is cached once.
         */
        private static final EventType[] BY_ID = values();

        public byte getId() {
            return (byte) ordinal();
        }

        public static EventType fromId(byte id) {
            // Masking reads the byte as unsigned 0..255; ids past the last constant yield null,
            // which the handler ignores.
            int i = id & 0xFF;
            return i < BY_ID.length ? BY_ID[i] : null;
        }
    }

    public static class EventMessageHandler implements IMessageHandler<EventMessage, IMessage>{
        @SideOnly(Side.CLIENT)
        @Override
        public IMessage onMessage(EventMessage message, MessageContext ctx) {
            EventType type = message.getType();
            if (type == null || !NotificationFlags.isNotificationsEnabled()) return null;
            // The toast is passed as a task to Minecraft.func_71410_x().func_152344_a rather than
            // shown inside onMessage; returning null sends no reply.
            Minecraft.func_71410_x().func_152344_a(() -> {
                TaskToast.show(type, message.getTitle(), message.getFlag(), message.getMessage());
            });
            return null;
        }

    }

}
