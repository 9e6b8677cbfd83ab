// Stand-in for Minecraft 1.12.2: the server's command dispatcher.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public class ServerCommandManager extends CommandHandler {
    private final MinecraftServer server;

    public ServerCommandManager(MinecraftServer server) { this.server = server; }

    protected MinecraftServer func_184879_a() { return server; }
}
