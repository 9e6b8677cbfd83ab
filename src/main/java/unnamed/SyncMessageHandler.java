/*
 * Applies a synced reward configuration by reloading it from the message's JSON, replying with
 * nothing.
 */
package unnamed;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SyncMessageHandler implements IMessageHandler<SyncMessage, IMessage> {

    public IMessage handleSync(SyncMessage message, MessageContext context) {
        // onMessage delegates here, so both entry points replace the reward config the same way.
        RewardConfig.loadFromJson(message.getJson());
        return null;
    }

    @Override
    public IMessage onMessage(SyncMessage message, MessageContext ctx) {
        return handleSync(message, ctx);
    }
}
