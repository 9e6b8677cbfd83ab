/*
 * An empty network message that closes the sending player's tasks on the server; it has no
 * payload, so both serialisation methods do nothing.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import su.selleria.borealisexpansion.service.tasks.TasksService;

public class CloseTasksMessage implements IMessage {

  @Override
  public void toBytes(ByteBuf buf) {}

  @Override
  public void fromBytes(ByteBuf buf) {}

  public static class Handler implements IMessageHandler<CloseTasksMessage, IMessage> {

    private static void closeTasks(EntityPlayerMP player) {
      TasksService.close(player);
    }

    @Override
    public IMessage onMessage(final CloseTasksMessage message, final MessageContext ctx) {
      // Run on the server thread
      IThreadListener mainThread = ctx.getServerHandler().field_147369_b.func_71121_q();
      // Scheduling instead of calling directly keeps the task-service call off the network thread;
      // returning null sends no reply.
      mainThread.func_152344_a(() -> closeTasks(ctx.getServerHandler().field_147369_b));
      return null;
    }
  }
}
