/*
 * Handles a StackFlagMessage on the server by queuing a deposit of the message's stack and flag
 * into the sender's open container. It never sends a reply.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class StackMessageHandler implements IMessageHandler<StackFlagMessage, IMessage> {
    @Override
    public IMessage onMessage(StackFlagMessage msg, MessageContext ctx) {
        return process(msg, ctx);
    }

    public IMessage process(StackFlagMessage msg, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

        // The message is dropped when the player has no server instance.
        if (player.func_184102_h() == null) {
            return null;
        }

        // Network handlers run off the main thread, so the deposit is scheduled to run on the
        // server thread.
        player.func_184102_h().func_152344_a(() -> {
            // The container check happens inside the task because the open container can change
            // before the task runs.
            if(player.field_71070_bA instanceof StorageContainer)
                ((StorageContainer) player.field_71070_bA).depositStack(player, msg.getStack(), msg.getFlag());
        });

        return null;
    }
}
