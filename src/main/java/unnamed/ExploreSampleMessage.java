package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** The shops of an explore sample; [partial] when the view budget cut it short. */
public class ExploreSampleMessage implements IMessage {

    private boolean partial;
    private List<Shop> views;

    public ExploreSampleMessage() { }

    public ExploreSampleMessage(boolean partial, List<Shop> views) {
        this.partial = partial;
        this.views = views;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(partial);
        ShopPacketCodec.writeShops(buf, views);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        partial = buf.readBoolean();
        views = ShopPacketCodec.readShops(buf);
    }

    public boolean isPartial() {
        return partial;
    }

    public List<Shop> getViews() {
        return views;
    }

    public static class Handler implements IMessageHandler<ExploreSampleMessage, IMessage> {
        @SideOnly(Side.CLIENT)
        @Override
        public IMessage onMessage(ExploreSampleMessage message, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> TradeClientHandler.INSTANCE.setTradeItems(message.isPartial(), message.getViews()));
            return null;
        }
    }
}
