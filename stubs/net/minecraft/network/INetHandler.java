// Stand-in for Minecraft 1.12.2: packet handler of a connection.
package net.minecraft.network;

public interface INetHandler {
}
