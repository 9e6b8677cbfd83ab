// Stand-in for Forge 1.12.2: the fluid handler capability, registered with CapabilityManager when this class loads.
// Its storage saves the contents of each tank (a list of {FluidName, Amount}) and loads by filling them back in;
// the default instance holds no tanks.
package net.minecraftforge.fluids.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fluids.FluidStack;

public class CapabilityFluidHandler {
    public static final Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY;

    static {
        CapabilityManager.INSTANCE.register(IFluidHandler.class, new Storage(), NoTanks::new);
        @SuppressWarnings("unchecked")
        Capability<IFluidHandler> cap = (Capability<IFluidHandler>) CapabilityManager.INSTANCE.get(IFluidHandler.class);
        FLUID_HANDLER_CAPABILITY = cap;
    }

    private static final class Storage implements Capability.IStorage<IFluidHandler> {
        @Override
        public NBTBase writeNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side) {
            NBTTagList list = new NBTTagList();
            for (IFluidTankProperties tank : instance.getTankProperties()) {
                FluidStack contents = tank.getContents();
                if (contents != null && contents.amount > 0) list.func_74742_a(contents.writeToNBT(new NBTTagCompound()));
            }
            return list;
        }

        @Override
        public void readNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side, NBTBase nbt) {
            NBTTagList list = (NBTTagList) nbt;
            for (int i = 0; i < list.func_74745_c(); i++) {
                FluidStack stack = FluidStack.loadFluidStackFromNBT(list.func_150305_b(i));
                if (stack != null) instance.fill(stack, true);
            }
        }
    }

    private static final class NoTanks implements IFluidHandler {
        @Override
        public IFluidTankProperties[] getTankProperties() {
            return new IFluidTankProperties[0];
        }

        @Override
        public int fill(FluidStack resource, boolean doFill) {
            return 0;
        }

        @Override
        public FluidStack drain(FluidStack resource, boolean doDrain) {
            return null;
        }

        @Override
        public FluidStack drain(int maxDrain, boolean doDrain) {
            return null;
        }
    }
}
