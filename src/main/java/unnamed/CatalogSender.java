/*
 * Handles a PositionMessage by sending the market catalog to the player who sent it. The message
 * content is ignored, and the send is scheduled on the server via func_152344_a, not run on the
 * network handler thread.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import su.selleria.borealisexpansion.market.MarketService;

public class CatalogSender implements IMessageHandler<PositionMessage, IMessage> {
	private static void sendCatalog(EntityPlayerMP player) {
		MarketService.INSTANCE.onNetworkCatalog(player);
	}

	@Override
	public IMessage onMessage(PositionMessage message, MessageContext ctx) {
		EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		// The lambda captures the player resolved above, so the scheduled task still targets the
		// sender when it runs later.
		player.func_184102_h().func_152344_a(() -> sendCatalog(player));
		return null;
	}
}
