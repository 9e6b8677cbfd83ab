// Stand-in for Forge 1.12.2: posts AttachCapabilitiesEvent for a world and gathers what was attached.
package net.minecraftforge.event;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class ForgeEventFactory {
    /** The dispatcher over the providers attached to the world (and the parent), or null when there are none. */
    public static CapabilityDispatcher gatherCapabilities(World world, ICapabilityProvider parent) {
        AttachCapabilitiesEvent<World> event = new AttachCapabilitiesEvent<>(World.class, world);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getCapabilities().isEmpty() && parent == null) return null;
        return new CapabilityDispatcher(event.getCapabilities(), parent);
    }
}
