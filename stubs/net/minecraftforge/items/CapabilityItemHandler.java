// Stand-in for Forge 1.12.2: the item handler capability, registered with CapabilityManager when this class loads.
// Its storage saves a modifiable handler as a list of {Slot: int, <stack>} for the non-empty slots.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityItemHandler {
    public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY;

    static {
        CapabilityManager.INSTANCE.register(IItemHandler.class, new Storage(), () -> new ItemStackHandler(1));
        @SuppressWarnings("unchecked")
        Capability<IItemHandler> cap = (Capability<IItemHandler>) CapabilityManager.INSTANCE.get(IItemHandler.class);
        ITEM_HANDLER_CAPABILITY = cap;
    }

    private static final class Storage implements Capability.IStorage<IItemHandler> {
        @Override
        public NBTBase writeNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side) {
            NBTTagList list = new NBTTagList();
            for (int i = 0; i < instance.getSlots(); i++) {
                ItemStack stack = instance.getStackInSlot(i);
                if (stack.func_190926_b()) continue;
                NBTTagCompound item = new NBTTagCompound();
                item.func_74768_a("Slot", i);
                stack.func_77955_b(item);
                list.func_74742_a(item);
            }
            return list;
        }

        @Override
        public void readNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side, NBTBase nbt) {
            if (!(instance instanceof IItemHandlerModifiable)) {
                throw new IllegalArgumentException("Only a modifiable item handler can be loaded from NBT");
            }
            IItemHandlerModifiable handler = (IItemHandlerModifiable) instance;
            NBTTagList list = (NBTTagList) nbt;
            for (int i = 0; i < list.func_74745_c(); i++) {
                NBTTagCompound item = list.func_150305_b(i);
                int slot = item.func_74762_e("Slot");
                if (slot >= 0 && slot < handler.getSlots()) handler.setStackInSlot(slot, new ItemStack(item));
            }
        }
    }
}
