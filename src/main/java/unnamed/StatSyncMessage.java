/*
 * Network message that carries one SlotEntry to the client and passes it to HalloweenClient.open
 * on the client thread. SlotEntry.read and write define the wire format, so the two must stay
 * symmetric.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StatSyncMessage implements IMessage {
    public SlotEntry stat;

    public StatSyncMessage() { }

    public StatSyncMessage(SlotEntry stat) {
        this.stat = stat;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        stat = SlotEntry.read(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Sending needs stat to be set, because an instance from the empty constructor has nothing
        // to write until fromBytes runs.
        stat.write(buf);
    }

    public static class Handler implements IMessageHandler<StatSyncMessage, IMessage> {
        @SideOnly(Side.CLIENT)
        @Override
        public IMessage onMessage(StatSyncMessage message, MessageContext ctx) {
            return handle(message, ctx);
        }
        @SideOnly(Side.CLIENT)
        public IMessage handle(StatSyncMessage message, MessageContext ctx) {
            // Held in a local so the scheduled task captures the entry itself.
            SlotEntry stat = message.stat;
            Minecraft
                .func_71410_x()
                .func_152344_a(() -> HalloweenClient.open(stat));

            // No reply message is sent back.
            return null;
        }
    }
}
