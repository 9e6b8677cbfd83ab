// Stand-in for Minecraft 1.12.2: a connection; keeps the packets sent through it.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager {
    private final List<Packet<?>> sent = new ArrayList<>();

    public void func_179290_a(Packet<?> packet) { sent.add(packet); }
}
