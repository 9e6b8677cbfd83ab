// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: tank of one named fluid; also the tile's fluid-handler capability.
package ru.nikitavov.starngelib.util.fluiduitl;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public class CommonFluidTank implements IFluidHandler {
    private final String fluidName;
    private int capacity;
    private int amount;

    public CommonFluidTank(int capacity, String fluidName) {
        this.capacity = capacity;
        this.fluidName = fluidName;
    }

    public String getFluidName() {
        return fluidName;
    }

    public int getFluidAmount() {
        return amount;
    }

    public void setFluidAmount(int amount) {
        this.amount = Math.max(0, Math.min(capacity, amount));
    }

    public int getCapacity() {
        return capacity;
    }

    /** New capacity; fluid above it is lost. */
    public void setCapacity(int capacity) {
        this.capacity = Math.max(0, capacity);
        if (amount > this.capacity) amount = this.capacity;
    }

    /** The tank's fluid with the amount it holds (the fluid even when the tank is empty). */
    public FluidStack getRequiredLiquid() {
        Fluid fluid = FluidRegistry.getFluid(fluidName);
        return fluid == null ? null : new FluidStack(fluid, amount);
    }

    /** The contents, null when empty. */
    public FluidStack getFluid() {
        return amount <= 0 ? null : getRequiredLiquid();
    }

    public boolean accepts(FluidStack stack) {
        return stack != null && stack.getFluid() != null && fluidName.equals(stack.getFluid().getName());
    }

    @Override
    public IFluidTankProperties[] getTankProperties() {
        CommonFluidTank tank = this;
        return new IFluidTankProperties[]{new IFluidTankProperties() {
            @Override
            public FluidStack getContents() {
                return tank.getFluid();
            }

            @Override
            public int getCapacity() {
                return tank.capacity;
            }

            @Override
            public boolean canFill() {
                return true;
            }

            @Override
            public boolean canDrain() {
                return true;
            }

            @Override
            public boolean canFillFluidType(FluidStack fluid) {
                return tank.accepts(fluid);
            }

            @Override
            public boolean canDrainFluidType(FluidStack fluid) {
                return tank.accepts(fluid);
            }
        }};
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        if (!accepts(resource) || resource.amount <= 0) return 0;
        int filled = Math.min(capacity - amount, resource.amount);
        if (doFill) amount += filled;
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        if (!accepts(resource)) return null;
        return drain(resource.amount, doDrain);
    }

    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        int drained = Math.min(amount, Math.max(0, maxDrain));
        if (drained <= 0) return null;
        Fluid fluid = FluidRegistry.getFluid(fluidName);
        if (doDrain) amount -= drained;
        return fluid == null ? null : new FluidStack(fluid, drained);
    }

    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("fluid", fluidName);
        tag.func_74768_a("amount", amount);
        tag.func_74768_a("capacity", capacity);
        return tag;
    }

    public void readFromNbt(NBTTagCompound tag) {
        if (tag.func_74764_b("capacity")) capacity = tag.func_74762_e("capacity");
        amount = Math.min(capacity, tag.func_74762_e("amount"));
    }
}
