// Stand-in for Forge 1.12.2: fluids by name; water and lava are always there.
package net.minecraftforge.fluids;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.ResourceLocation;

public class FluidRegistry {
    private static final Map<String, Fluid> FLUIDS = new ConcurrentHashMap<>();

    static {
        registerFluid(new Fluid("water", new ResourceLocation("blocks/water_still"), new ResourceLocation("blocks/water_flow")));
        registerFluid(new Fluid("lava", new ResourceLocation("blocks/lava_still"), new ResourceLocation("blocks/lava_flow")));
    }

    /** Adds a fluid under its name; returns false (and keeps the first) when the name is taken. */
    public static boolean registerFluid(Fluid fluid) {
        return FLUIDS.putIfAbsent(fluid.getName(), fluid) == null;
    }

    /** The fluid with that name, or null. */
    public static Fluid getFluid(String fluidName) {
        return fluidName == null ? null : FLUIDS.get(fluidName);
    }
}
