// Stand-in for Minecraft 1.12.2: server side of a player's connection.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer implements INetHandler {
    public final NetworkManager field_147371_a;
    public EntityPlayerMP field_147369_b;
    private final MinecraftServer server;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player) {
        this.server = server;
        this.field_147371_a = manager;
        this.field_147369_b = player;
        player.field_71135_a = this;
    }

    public void func_147359_a(Packet<?> packet) { field_147371_a.func_179290_a(packet); }

    public NetworkManager func_147298_b() { return field_147371_a; }

    public void func_194028_b(net.minecraft.util.text.ITextComponent reason) { field_147371_a.func_150718_a(reason); }
}
