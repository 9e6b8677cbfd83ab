/*
 * Network message that carries a MarketPrefs object. It is written and read through
 * ShopPrefsCodec.INSTANCE, so both sides must use the same codec layout. On receipt, Handler skips
 * null settings and otherwise passes a task to the Minecraft client instance. That task hands the
 * settings to ShopNetworkClient.INSTANCE.sendSyncState.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ShopSyncMessage implements IMessage {

    private MarketPrefs settings;

    /**
     * Forge's message system builds an empty instance with this constructor and then fills it
     * through fromBytes.
     */
    public ShopSyncMessage() {
    }

    public ShopSyncMessage(MarketPrefs settings) {
        this.settings = settings;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ShopPrefsCodec.INSTANCE.writeSettings(buf, settings);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.settings = ShopPrefsCodec.INSTANCE.readSettings(buf);
    }

    public MarketPrefs getSettings() {
        return settings;
    }

    public static class Handler implements IMessageHandler<ShopSyncMessage, IMessage> {

        @Override
        public IMessage onMessage(final ShopSyncMessage message, final MessageContext ctx) {
            MarketPrefs settings = message.getSettings();
            // If the codec produced no settings, nothing is scheduled.
            if (settings == null) {
                return null;
            }

            // The settings are passed to the client instance inside a task rather than used
            // directly in the handler, which runs on the network thread.
            Minecraft.func_71410_x().func_152344_a(() -> {
                ShopNetworkClient.INSTANCE.sendSyncState(settings);
            });
            // Returning null sends no reply message.
            return null;
        }

    }
}
