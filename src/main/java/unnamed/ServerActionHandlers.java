package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import su.selleria.borealisexpansion.market.ChipMarketService;

public class ServerActionHandlers {

    public static class MarketSearchHandler implements IMessageHandler<MarketSearchMessage, IMessage> {
        @Override
        public IMessage onMessage(MarketSearchMessage message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_184102_h().func_152344_a(() -> ChipMarketService.INSTANCE.onSearch(player, message.getState(), message.getPos()));
            return null;
        }
    }

    public static class BuyListingHandler implements IMessageHandler<BuyListingMessage, IMessage> {
        @Override
        public IMessage onMessage(BuyListingMessage message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_184102_h().func_152344_a(() -> ChipMarketService.INSTANCE.onBuy(player, message.getChipListingId(), message.getPrice()));
            return null;
        }
    }

    public static class CreateListingHandler implements IMessageHandler<CreateListingMessage, IMessage> {
        @Override
        public IMessage onMessage(CreateListingMessage message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_184102_h().func_152344_a(() -> ChipMarketService.INSTANCE.onCreate(player, message.getStampCount(),
                    message.getStack(), message.getPrice(), message.getPos(), message.isConfirmed()));
            return null;
        }
    }

    public static class ValueMessageHandler implements IMessageHandler<ValueMessage, IMessage> {
        @Override
        public IMessage onMessage(ValueMessage message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_184102_h().func_152344_a(() -> ChipMarketService.INSTANCE.onCancel(player, message.getValue()));
            return null;
        }
    }

    public static class PositionedActionHandler implements IMessageHandler<PositionedActionMessage, IMessage> {
        @Override
        public IMessage onMessage(PositionedActionMessage message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            if (message.getAction() == null) return null;
            player.func_184102_h().func_152344_a(() -> ChipMarketService.INSTANCE.onAction(player, message.getAction(), message.getPos()));
            return null;
        }
    }
}
