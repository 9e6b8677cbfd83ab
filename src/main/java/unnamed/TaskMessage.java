/*
 * Message handled on the server that describes a task change: a UUID, name, description, action
 * byte and type string. The handler passes it, with the sending player, to TasksService.update.
 * Field order in toBytes and fromBytes must match.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import su.selleria.borealisexpansion.service.tasks.TasksService;

public class TaskMessage implements IMessage {
    private UUID uuid;
    private String name;
    private String description;
    private byte action;
    private String type;

    public TaskMessage() {}

    public TaskMessage(UUID uuid, String name, String description, byte action, String type) {
        this.uuid = uuid;
        this.name = name;
        this.description = description;
        this.action = action;
        this.type = type;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufHelper.writeUuid(buf, uuid);
        // Null strings are written as empty, so each string field always has a value to write.
        ByteBufUtils.writeUTF8String(buf, name == null ? "" : name);
        ByteBufUtils.writeUTF8String(buf, description == null ? "" : description);
        buf.writeByte(action);
        ByteBufUtils.writeUTF8String(buf, type == null ? "" : type);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        uuid = ByteBufHelper.readUuid(buf);
        // Each string is read through ByteBufHelper.readString with its own numeric argument (48,
        // 300, 32), while toBytes writes with ByteBufUtils.
        name = ByteBufHelper.readString(buf, 48);
        description = ByteBufHelper.readString(buf, 300);
        action = buf.readByte();
        type = ByteBufHelper.readString(buf, 32);
    }

    public UUID getUuid() { return uuid; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public byte getAction() { return action; }
    public String getType() { return type; }

    public static class TaskMessageHandler implements IMessageHandler<TaskMessage, IMessage> {
        @Override
        public IMessage onMessage(TaskMessage message, MessageContext ctx) {

            // The player is the EntityPlayerMP held by the server handler of the connection the
            // message arrived on; returning null sends no reply.
            handle(ctx.getServerHandler().field_147369_b, message);
            return null;
        }

        private static void handle(EntityPlayerMP player, TaskMessage message) {
            TasksService.update(player, message);
        }
    }
}
