// Stand-in for Forge 1.12.2: a fluid type, known by its name (see FluidRegistry).
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;

public class Fluid {
    protected final String fluidName;
    protected final ResourceLocation still;
    protected final ResourceLocation flowing;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
        this.still = still;
        this.flowing = flowing;
    }

    public final String getName() {
        return fluidName;
    }

    @Override
    public String toString() {
        return fluidName;
    }
}
