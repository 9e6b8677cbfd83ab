package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;

public class OreMessageHandler implements IMessageHandler<StringMessage, IMessage> {
	
	private static void applyTextSync(EntityPlayerMP mp, StringMessage message) {
		if (mp.field_71070_bA instanceof TextTileContainer) {
			TextTileContainer tileContainer =
					(TextTileContainer) mp.field_71070_bA;
			((TextComponent) tileContainer.getText()).setText(message.getText());
			((TextComponent) tileContainer.getText()).setCachedLines(message.getLines());
			((TextComponent) tileContainer.getText()).markChanged();
		}
	}
}
