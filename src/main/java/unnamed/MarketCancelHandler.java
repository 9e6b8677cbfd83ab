/*
 * Server-side handler for order-cancel packets that forwards the sending player and order id to
 * the market service.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import su.selleria.borealisexpansion.market.MarketService;

public class  MarketCancelHandler implements IMessageHandler<CancelOrderMessage,IMessage> {

    @Override
    public IMessage onMessage(CancelOrderMessage message, MessageContext messageContext) {
        EntityPlayerMP playerMP = messageContext.getServerHandler().field_147369_b;
        // The handler runs off the main thread, so the cancel is queued on the server thread, and
        // null is returned because no reply packet is sent.
        playerMP.func_184102_h().func_152344_a(() -> cancelMarketOrder(playerMP, message.getOrderId()));
        return null;
    }

    private static void cancelMarketOrder(EntityPlayerMP playerMP, long orderId) {
        MarketService.INSTANCE.onCancel(playerMP, orderId);
    }
}
