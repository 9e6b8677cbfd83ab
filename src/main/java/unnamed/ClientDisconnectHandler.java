/*
 * On disconnecting from a server, clears the client's trading screen state and deactivates the
 * chunkloader activation.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(value = Side.CLIENT)
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "borealisexpansion")
public final class ClientDisconnectHandler {

    private ClientDisconnectHandler() {}

    @SubscribeEvent
    public static void onClientDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent e) {
        // Both resets run together as one task handed to the client instance, rather than inline
        // in the network event.
        Minecraft.func_71410_x().func_152344_a(() -> {
            TradingScreenState.INSTANCE.reset();
            ChunkloaderActivation.deactivate();
        });
    }
}
