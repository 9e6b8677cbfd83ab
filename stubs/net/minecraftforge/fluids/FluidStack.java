// Stand-in for Forge 1.12.2: an amount (in millibuckets) of a fluid. NBT form: {FluidName: string, Amount: int}.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {
    private final Fluid fluid;
    public int amount;

    public FluidStack(Fluid fluid, int amount) {
        if (fluid == null) throw new IllegalArgumentException("Cannot make a FluidStack of no fluid");
        this.fluid = fluid;
        this.amount = amount;
    }

    public final Fluid getFluid() {
        return fluid;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74778_a("FluidName", fluid.getName());
        nbt.func_74768_a("Amount", amount);
        return nbt;
    }

    /** The stack stored in the tag, or null when the tag names no registered fluid. */
    public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt) {
        if (nbt == null) return null;
        Fluid fluid = FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
        return fluid == null ? null : new FluidStack(fluid, nbt.func_74762_e("Amount"));
    }

    @Override
    public String toString() {
        return amount + "mB " + fluid.getName();
    }
}
