// Stand-in for Minecraft 1.12.2: set-slot packet.
package net.minecraft.network.play.server;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

public class SPacketSetSlot implements Packet<Object> {
    private int windowId;
    private int slot;
    private ItemStack item = ItemStack.field_190927_a;

    public SPacketSetSlot() {}

    public SPacketSetSlot(int windowId, int slot, ItemStack item) {
        this.windowId = windowId;
        this.slot = slot;
        this.item = item.func_77946_l();
    }

    public int func_149175_c() { return windowId; }

    public int func_149173_d() { return slot; }

    public ItemStack func_149174_e() { return item; }
}
