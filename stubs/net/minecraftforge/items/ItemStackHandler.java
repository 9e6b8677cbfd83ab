// Stand-in for Forge 1.12.2: an item handler over a fixed list of stacks. Slots take at most
// min(getSlotLimit(slot), the stack's max stack size) items; onContentsChanged(slot) runs after every real change.
// NBT form: {Items: [{Slot: int, <stack>}...], Size: int}.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    public void setSize(int size) {
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        validateSlotIndex(slot);
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        validateSlotIndex(slot);
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        validateSlotIndex(slot);
        if (!isItemValid(slot, stack)) return stack;
        ItemStack present = stacks.get(slot);
        int room = getStackLimit(slot, stack);
        if (!present.func_190926_b()) {
            if (!ItemHandlerHelper.canItemStacksStack(stack, present)) return stack;
            room -= present.func_190916_E();
        }
        if (room <= 0) return stack;
        int moved = Math.min(room, stack.func_190916_E());
        if (!simulate) {
            if (present.func_190926_b()) {
                stacks.set(slot, ItemHandlerHelper.copyStackWithSize(stack, moved));
            } else {
                present.func_190917_f(moved);
            }
            onContentsChanged(slot);
        }
        int left = stack.func_190916_E() - moved;
        return left > 0 ? ItemHandlerHelper.copyStackWithSize(stack, left) : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount <= 0) return ItemStack.field_190927_a;
        validateSlotIndex(slot);
        ItemStack present = stacks.get(slot);
        if (present.func_190926_b()) return ItemStack.field_190927_a;
        int taken = Math.min(Math.min(amount, present.func_77976_d()), present.func_190916_E());
        if (!simulate) {
            int left = present.func_190916_E() - taken;
            stacks.set(slot, left > 0 ? ItemHandlerHelper.copyStackWithSize(present, left) : ItemStack.field_190927_a);
            onContentsChanged(slot);
        }
        return ItemHandlerHelper.copyStackWithSize(present, taken);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    protected int getStackLimit(int slot, ItemStack stack) {
        return Math.min(getSlotLimit(slot), stack.func_77976_d());
    }

    public NBTTagCompound serializeNBT() {
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < stacks.size(); i++) {
            ItemStack stack = stacks.get(i);
            if (stack.func_190926_b()) continue;
            NBTTagCompound item = new NBTTagCompound();
            item.func_74768_a("Slot", i);
            stack.func_77955_b(item);
            items.func_74742_a(item);
        }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a("Items", items);
        nbt.func_74768_a("Size", stacks.size());
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt) {
        setSize(nbt.func_150297_b("Size", 3) ? nbt.func_74762_e("Size") : stacks.size());
        NBTTagList items = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound item = items.func_150305_b(i);
            int slot = item.func_74762_e("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, new ItemStack(item));
        }
        onLoad();
    }

    protected void validateSlotIndex(int slot) {
        if (slot < 0 || slot >= stacks.size()) {
            throw new RuntimeException("Slot " + slot + " not in valid range - [0," + stacks.size() + ")");
        }
    }

    protected void onLoad() {
    }

    protected void onContentsChanged(int slot) {
    }
}
