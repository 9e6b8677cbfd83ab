/*
 * Server handler that passes a StackMessage's stack to the sender's open StorageContainer through
 * sendStack on the server thread. Any other open container ignores the message.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SendStackMessageHandler implements IMessageHandler<StackMessage, IMessage> {
    @Override
    public IMessage onMessage(StackMessage message, MessageContext ctx) {
        return handle(message, ctx);
    }

    public IMessage handle(StackMessage message, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

        // With no server to schedule on, the message is dropped.
        if (player.func_184102_h() == null) return null;

        // The open container is read inside the scheduled task, so the task sees whichever
        // container is open when it runs.
        player.func_184102_h().func_152344_a(() -> {
            Container c = player.field_71070_bA;
            if (c instanceof StorageContainer) {
                StorageContainer container = (StorageContainer) c;
                container.sendStack(player, message.getStack());
            }
        });
        return null;
    }
}
