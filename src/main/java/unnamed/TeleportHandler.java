/*
 * Server-side handler for TeleportMessage that takes the sending player from the context and
 * schedules, through func_152344_a on its func_71121_q, a call to ShopIndexService.onTeleport with
 * the message's dimension, packed position and warp id.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import su.selleria.borealisexpansion.shops.ShopIndexService;

public class TeleportHandler implements IMessageHandler<TeleportMessage, IMessage>
{
	@Override
	public IMessage onMessage(TeleportMessage message, MessageContext ctx) {
		EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		player.func_71121_q().func_152344_a(() -> teleportPlayer(player, message.getDimension(), message.getPos(), message.getWarpId()));
		// Returning null sends no reply message.
		return null;
	}

	private static void teleportPlayer(EntityPlayerMP player,int dim,long pos,String id){
		ShopIndexService.INSTANCE.onTeleport(player,dim,pos,id);
	}
}
