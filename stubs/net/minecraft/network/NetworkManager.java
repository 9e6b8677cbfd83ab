// Stand-in for Minecraft 1.12.2: a connection; keeps the packets sent through it.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager {
    private final List<Packet<?>> sent = new ArrayList<>();
    private boolean open = true;

    public void func_179290_a(Packet<?> packet) { sent.add(packet); }

    public List<Packet<?>> getSentPackets() { return sent; }

    public boolean func_150724_d() { return open; }

    public void func_150718_a(Object reason) { open = false; }
}
