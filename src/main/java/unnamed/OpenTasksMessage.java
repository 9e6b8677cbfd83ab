/*
 * Payload-free message whose arrival alone asks the server to act for the sender. Its byte methods
 * do nothing. The nested handler takes the sending player from the server network handler and
 * passes it to TasksService.openFor with true, returning no reply.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import su.selleria.borealisexpansion.service.tasks.TasksService;

public class OpenTasksMessage implements IMessage {

    /**
     * Nothing to read; toBytes writes nothing either, so both sides stay consistent.
     */
    @Override
    public void fromBytes(final ByteBuf buf) {

    }

    @Override
    public void toBytes(final ByteBuf buf) {

    }


    /**
     * MessageHandler для {@link OpenTasksMessage}, используется
     * на сервере
     */
    public static class OpenTasksHandler implements IMessageHandler<OpenTasksMessage, IMessage> {
        @Override
        public IMessage onMessage(OpenTasksMessage message, MessageContext ctx) {
            // The player comes from the server-side network handler, so this handler fits only
            // server-bound registration.
            openTasks(ctx.getServerHandler().field_147369_b);
            return null;
        }

        private static void openTasks(EntityPlayerMP entityPlayerMP) {
            TasksService.openFor(entityPlayerMP, true);
        }
    }
}
