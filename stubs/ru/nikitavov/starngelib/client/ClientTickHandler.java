// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: client tick counters used by renderers.
package ru.nikitavov.starngelib.client;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ClientTickHandler {
    public static int ticksInGame;
    public static float partialTicks;
    public static float total;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            ticksInGame++;
            partialTicks = 0;
            total = ticksInGame;
        }
    }

    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            partialTicks = event.renderTickTime;
            total = ticksInGame + partialTicks;
        }
    }
}
