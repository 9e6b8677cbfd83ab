/*
 * Carries one task UUID to the server, where the handler deletes that task for the player whose
 * connection sent the packet, through TasksService. The network layer builds an instance with the
 * empty constructor and fills it through fromBytes, so toBytes and fromBytes must write and read
 * the same fields in the same order.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import su.selleria.borealisexpansion.service.tasks.TasksService;

public class DeleteTaskMessage implements IMessage {

    /**
     * Stays null until the UUID constructor or fromBytes sets it.
     */
    private UUID taskId;

    public DeleteTaskMessage(){

    }

    public DeleteTaskMessage(UUID taskId){
        this.taskId = taskId;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufHelper.writeUuid(buf, taskId);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        taskId = ByteBufHelper.readUuid(buf);
    }

    public UUID getTaskId() {
        return taskId;
    }

    public static class Handler implements IMessageHandler<DeleteTaskMessage, IMessage> {

        @Nullable
        @Override
        public IMessage onMessage(DeleteTaskMessage message, MessageContext ctx) {
            // The sender is taken from the server-side connection handler, so the task is deleted
            // on behalf of whoever sent the packet, not a player named in the message.
            EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
            deleteTask(sender, message);
            // Returning null sends no reply packet.
            return null;
        }

        private static void deleteTask(EntityPlayerMP sender, DeleteTaskMessage message){
            TasksService.delete(sender, message.getTaskId());
        }

    }

}
