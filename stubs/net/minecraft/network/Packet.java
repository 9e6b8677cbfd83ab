// Stand-in for Minecraft 1.12.2: a network packet (packets are handed over in memory).
package net.minecraft.network;

public interface Packet<T> {
}
