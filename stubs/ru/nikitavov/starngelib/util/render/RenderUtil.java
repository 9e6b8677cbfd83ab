// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: world render helpers (inert: nothing is drawn here).
package ru.nikitavov.starngelib.util.render;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.FluidStack;

public class RenderUtil {
    public static void renderFluidCuboid(FluidStack fluid, BlockPos pos, double x, double y, double z,
                                         double x1, double y1, double z1, double x2, double y2, double z2, int color) {
    }
}
