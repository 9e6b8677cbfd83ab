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
}
