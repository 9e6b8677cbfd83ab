/*
 * Pre-init hook that registers a new RocketEventHandler on the Forge event bus and calls
 * TooltipRegistrar only when galaxyspace is loaded.
 */
package unnamed;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ModSupport {

	public static void onPreInit(FMLPreInitializationEvent event) {
		MinecraftForge.EVENT_BUS.register(new RocketEventHandler());
		if (ModLoadedCache.isModLoaded("galaxyspace")) {
			TooltipRegistrar.onPreInit(event);
		}
	}

}
