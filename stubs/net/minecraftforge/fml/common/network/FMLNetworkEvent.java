// Stand-in for Forge 1.12.2: client connection events, posted on MinecraftForge.EVENT_BUS by
// NetworkRegistry.connectClient / disconnectClient.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLNetworkEvent extends Event {
    public static class ClientConnectedToServerEvent extends FMLNetworkEvent {
    }

    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
    }
}
