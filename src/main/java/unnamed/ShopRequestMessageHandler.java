/*
 * Server-side handler for shop requests. It reads the sending player and the requested index, then
 * hands both to ShopIndexService on the server's main thread.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import su.selleria.borealisexpansion.shops.ShopIndexService;

public class ShopRequestMessageHandler implements IMessageHandler<ShopRequestMessage, IMessage> {
    @Override
    public IMessage onMessage(ShopRequestMessage message, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        // The lookup is queued on the player's world scheduler instead of running on the network
        // thread. Returning null means no reply message is sent.
        player.func_71121_q().func_152344_a(() -> handleRequest(player, message.getIndex()));
        return null;
    }

    private static void handleRequest(EntityPlayerMP player, byte index) {
        ShopIndexService.INSTANCE.onRequest(player, index);
    }
}
