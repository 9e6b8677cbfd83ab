/*
 * Server-side handler that passes the item stack from an ItemStackMessage to LinkSharing.shareLink
 * for the sending player. Messages on the client side, or with no player, are ignored. It sends no
 * reply.
 */
package unnamed;

import java.util.Optional;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class ShareLinkHandler implements IMessageHandler<ItemStackMessage, IMessage> {
    @Override
    public IMessage onMessage(ItemStackMessage message, MessageContext ctx) {
        if (ctx.side == Side.SERVER) {
            Optional.ofNullable(ctx.getServerHandler().field_147369_b)
                    .ifPresent(p -> handleShareLink(p, message));
        }
        return null;
    }
    
    private static void handleShareLink(EntityPlayerMP player, ItemStackMessage message) {
        LinkSharing.shareLink(player, message.getStack());
    }
}
