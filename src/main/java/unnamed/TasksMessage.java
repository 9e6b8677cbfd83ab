/*
 * Network message carrying an owner UUID and a slot number, with a handler that calls
 * TasksService.move for the sending player with those values. The handler takes the player from
 * the server handler, so it applies to messages received by the server.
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

public class TasksMessage implements IMessage {

    private UUID ownerId;
    private int slot;

    /**
     * The no-argument constructor lets the network code create an empty message that fromBytes
     * then fills in.
     */
    public TasksMessage() { }

    public TasksMessage(UUID ownerId, int slot)
    {
        this.ownerId = ownerId;
        this.slot = slot;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // fromBytes must read the fields in this same order, UUID then slot; 5 bytes is the most a
        // VarInt needs for any int.
        ByteBufHelper.writeUuid(buf, this.ownerId);
        ByteBufUtils.writeVarInt(buf, this.slot, 5);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.ownerId = ByteBufHelper.readUuid(buf);
        this.slot = ByteBufUtils.readVarInt(buf, 5);
    }

    public UUID getOwnerId() {
        return ownerId;
    }

    public int getSlot() {
        return slot;
    }

    public static class MoveTaskHandler implements IMessageHandler<TasksMessage, IMessage> {

        @Override
        public IMessage onMessage(TasksMessage message, MessageContext ctx) {
            EntityPlayerMP playerMP = ctx.getServerHandler().field_147369_b;
            // run on the server thread
            playerMP.func_71121_q().func_152344_a(() -> moveTask(playerMP, message));
            // Returning null means no reply message is sent.
            return null;
        }

        private static void moveTask(EntityPlayerMP playerMP, TasksMessage message) {
            TasksService.move(playerMP, message.getOwnerId(), message.getSlot());
        }
    }
}
