package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;

import su.selleria.borealisexpansion.shops.ShopIndexService;

public class TeleportHandler implements IMessageHandler<TeleportMessage, IMessage>
{
	private static void teleportPlayer(EntityPlayerMP player,int dim,long pos,String id){
		ShopIndexService.INSTANCE.onTeleport(player,dim,pos,id);
	}
}
