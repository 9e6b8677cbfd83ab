// Stand-in for Forge 1.12.2: the registry of network channels and GUI handlers, plus the link to this process's
// one client: the host connects a server player (whose field_71135_a connection is set) as the local client, and
// SimpleNetworkWrapper then carries messages between that client and the server.
package net.minecraftforge.fml.common.network;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    private final Set<String> channels = new HashSet<>();
    private final Map<String, IGuiHandler> guiHandlers = new ConcurrentHashMap<>();
    private volatile EntityPlayerMP clientPlayer;

    public synchronized SimpleNetworkWrapper newSimpleChannel(String name) {
        if (!channels.add(name)) throw new IllegalStateException("Channel " + name + " is already registered");
        return new SimpleNetworkWrapper(name);
    }

    /** Registers the GUI handler of a mod, given as its mod id or its @Mod instance. */
    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(modId(mod), handler);
    }

    /** The server-side GUI element (a Container) for the mod's GUI id, or null. */
    public Object getRemoteGuiContainer(Object mod, EntityPlayer player, int id, World world, int x, int y, int z) {
        IGuiHandler handler = guiHandlers.get(modId(mod));
        return handler == null ? null : handler.getServerGuiElement(id, player, world, x, y, z);
    }

    /** The client-side GUI element (a screen) for the mod's GUI id, or null. */
    public Object getLocalGuiContainer(Object mod, EntityPlayer player, int id, World world, int x, int y, int z) {
        IGuiHandler handler = guiHandlers.get(modId(mod));
        return handler == null ? null : handler.getClientGuiElement(id, player, world, x, y, z);
    }

    /** Set by the host: the server player this process's client plays as (null disconnects it). */
    public void connectClient(EntityPlayerMP player) {
        this.clientPlayer = player;
    }

    /** The server player this process's client plays as, or null when no client is connected. */
    public EntityPlayerMP getClientPlayer() {
        return clientPlayer;
    }

    private static String modId(Object mod) {
        if (mod instanceof String) return (String) mod;
        Mod annotation = mod == null ? null : mod.getClass().getAnnotation(Mod.class);
        if (annotation == null) throw new IllegalArgumentException("Not a mod: " + mod);
        return annotation.modid();
    }
}
