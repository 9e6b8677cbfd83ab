// Stand-in for Forge 1.12.2: the id-remapping lifecycle event.
package net.minecraftforge.fml.common.event;

public class FMLModIdMappingEvent {
}
