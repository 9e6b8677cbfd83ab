// Stand-in for Forge 1.12.2: something holding fluid tanks that can be filled and drained.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {
    IFluidTankProperties[] getTankProperties();

    /** Fills with up to resource.amount (only pretends unless doFill) and returns how much was (or would be) taken. */
    int fill(FluidStack resource, boolean doFill);

    /** Drains up to resource.amount of that fluid; returns what was (or would be) drained, or null. */
    FluidStack drain(FluidStack resource, boolean doDrain);

    /** Drains up to maxDrain of whatever fluid is held; returns what was (or would be) drained, or null. */
    FluidStack drain(int maxDrain, boolean doDrain);
}
