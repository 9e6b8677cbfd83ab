/*
 * Handles an OpenToolMessage received on the server by scheduling work on the server's main
 * thread. That work opens the tool GUI for the item in the sender's main hand, if the item
 * implements ItemStorageLimits.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import su.selleria.borealisexpansion.util.interfaces.ItemStorageLimits;

public class OpenToolMessageHandler implements IMessageHandler<OpenToolMessage, IMessage> {
    @Override
    public IMessage onMessage(OpenToolMessage message, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        // onMessage runs on the network thread, so the GUI opening is queued onto the server
        // thread through addScheduledTask.
        player.func_184102_h().func_152344_a(() -> openToolMenu(player));
        // Returning null sends no reply packet.
        return null;
    }

    private static void openToolMenu(EntityPlayerMP player) {
        openTool(player);
    }

    private static void openTool(EntityPlayerMP player) {
        ItemStack stack = player.func_184614_ca();
        // Any other item in the main hand, including an empty stack, is ignored.
        if (stack.func_77973_b() instanceof ItemStorageLimits) {
            ToolUtil.tryOpenGui((ItemStorageLimits) stack.func_77973_b(), player, stack);
        }
    }
}
