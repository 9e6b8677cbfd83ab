/*
 * Applies the text and font size from a StringMessage to the holographic text container the
 * sending player has open, then marks the text changed. onMessage schedules the work on the
 * server's main thread and sends no reply. If the player has no such container open, the message
 * has no effect.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class OreMessageHandler implements IMessageHandler<StringMessage, IMessage> {

	@Override
	public IMessage onMessage(StringMessage message, MessageContext ctx) {
		EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		player.func_184102_h().func_152344_a(() -> applyTextSync(player, message));
		return null;
	}
	
	private static void applyTextSync(EntityPlayerMP mp, StringMessage message) {
		if (mp.field_71070_bA instanceof HolographicTextContainer) {
			HolographicTextContainer tileContainer =
					(HolographicTextContainer) mp.field_71070_bA;
			tileContainer.getText().setText(message.getText());
			tileContainer.getText().setFontSize(message.getNumber());
			tileContainer.getText().markChanged();
		}
	}
}
