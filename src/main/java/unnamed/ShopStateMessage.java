/*
 * Carries a shop state update over a Forge simple network channel: a target item key, two flags,
 * and lists of input and output shops. toBytes and fromBytes must keep the same field order (key,
 * enabled, reversed, inputs, outputs), or every later field is decoded from the wrong bytes. The
 * nested handler passes the decoded values to TradeClientHandler on the client.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ShopStateMessage implements IMessage {

    public static final int MAX_PAYLOAD = 512 * 1024;

    private ItemKey2 target;
    private boolean enabled;
    private boolean reversed;
    private List<Shop> inputs, outputs;

    /**
     * The network layer builds the message with this constructor before decoding, so every field
     * stays null until fromBytes fills it.
     */
    public ShopStateMessage() {
    }

    public ShopStateMessage(ItemKey2 target, boolean flag, boolean reversed, List<Shop>  inputs, List<Shop> list) {
        this.target = target;
        this.enabled = flag;
        this.reversed = reversed;
        this.inputs = inputs;
        outputs = list;
    }

    @Override
    public void toBytes(ByteBuf buf) {

        ItemKeyCodec.INSTANCE.write(buf, target);

        buf.writeBoolean(enabled);
        buf.writeBoolean(reversed);

        ShopPacketCodec.writeShops(buf, inputs);
        ShopPacketCodec.writeShops(buf, outputs);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        target = ItemKeyCodec.INSTANCE.read(buf);
        enabled = buf.readBoolean();
        reversed = buf.readBoolean();

        inputs = ShopPacketCodec.readShops(buf);
        outputs = ShopPacketCodec.readShops(buf);
    }

    public ItemKey2 getTarget() {
        return target;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReversed() {
        return reversed;
    }

    public List<Shop> getInputs() {
        return inputs;
    }

    public List<Shop> getOutputs() {
        return outputs;
    }

    public static class Handler implements IMessageHandler<ShopStateMessage, IMessage> {
        @Override
        public IMessage onMessage(ShopStateMessage message, MessageContext ctx) {
            return process(message, ctx);
        }

        public IMessage process(ShopStateMessage message, MessageContext ctx) {
            // The update is queued as a task on the client's main thread instead of being applied
            // on the network thread that runs this handler.
            Minecraft.func_71410_x().func_152344_a(
                    () -> TradeClientHandler.INSTANCE.onTradeUpdate(
                            message.getTarget(),
                            message.isEnabled(),
                            message.isReversed(),
                            message.getInputs(),
                            message.getOutputs()
                    )
            );
            // Returning null sends no reply message.
            return null;
        }
    }
}
