package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import su.selleria.borealisexpansion.shops.ShopIndexService;

public class ShopPrefsHandler implements IMessageHandler<PayloadMessage, IMessage> {
    @Override
    public IMessage onMessage(PayloadMessage message, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        player.func_71121_q().func_152344_a(() -> ShopIndexService.INSTANCE.onPrefsEdit(player, message));
        return null;
    }
}
