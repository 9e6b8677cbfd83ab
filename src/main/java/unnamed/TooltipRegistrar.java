/*
 * During pre-init, registers the rocket tooltip handler on the Forge event bus, on the client side
 * only.
 */
package unnamed;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class TooltipRegistrar {
    public static void onPreInit(FMLPreInitializationEvent event) {
        if (event.getSide().isClient()) {
            MinecraftForge.EVENT_BUS.register(new RocketTooltipHandler());
        }
    }
}
