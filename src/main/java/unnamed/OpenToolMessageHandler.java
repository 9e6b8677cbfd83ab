package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;

public class OpenToolMessageHandler implements IMessageHandler<OpenToolMessage, IMessage> {
    private static void openToolMenu(EntityPlayerMP player) {
        openTool(player);
    }
}
