/*
 * Handles ExpansionMessage packets. The server-side entry point hands the message, its world and
 * the player unchanged to handleServerThread.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;

public class ExpansionMessageHandler implements IMessageHandler<ExpansionMessage, IMessage> {
    private static void handleOnServer(final ExpansionMessage expansionMessage, final WorldServer world, EntityPlayerMP player) {
        handleServerThread(expansionMessage, world, player);
    }
}
