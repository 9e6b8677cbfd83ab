// Stand-in for Forge 1.12.2: the load-complete lifecycle event.
package net.minecraftforge.fml.common.event;

public class FMLLoadCompleteEvent {
}
