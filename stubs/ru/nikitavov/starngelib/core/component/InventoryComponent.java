// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: the inventories of a tile, their combined view and their NBT.
package ru.nikitavov.starngelib.core.component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.common.component.BaseComponent;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

/** Inventories given to initInventory are numbered in order in getMultipleInventory() (the container slots). */
public class InventoryComponent extends BaseComponent {
    private final List<IItemHandlerModifiable> inventories = new ArrayList<>();
    private MultipleInventory multipleInventory = new MultipleInventory();

    public InventoryComponent(TileWithComponent tile) {
        super(tile);
    }

    public void initInventory(IItemHandlerModifiable... inventories) {
        this.inventories.clear();
        this.inventories.addAll(Arrays.asList(inventories));
        this.multipleInventory = new MultipleInventory(inventories);
    }

    public MultipleInventory getMultipleInventory() {
        return multipleInventory;
    }

    /** Whether the inventory's items go into the harvested block's item (setCanSaveToItem, or CommonInventory.setSaveItems). */
    public boolean keepsInItem(IItemHandlerModifiable inv) {
        return isCanSaveToItem() || (inv instanceof CommonInventory common && common.isSaveItems());
    }

    /** Every non-empty stack of the inventories that do not go into the harvested item (what a broken block spills). */
    public List<ItemStack> getContents() {
        List<ItemStack> out = new ArrayList<>();
        for (IItemHandlerModifiable inv : inventories) {
            if (keepsInItem(inv)) continue;
            for (int i = 0; i < inv.getSlots(); i++) {
                if (!inv.getStackInSlot(i).func_190926_b()) out.add(inv.getStackInSlot(i));
            }
        }
        return out;
    }

    /** Empties the inventories getContents() reports (after they were spilled). */
    public void clear() {
        for (IItemHandlerModifiable inv : inventories) {
            if (keepsInItem(inv)) continue;
            for (int i = 0; i < inv.getSlots(); i++) inv.setStackInSlot(i, ItemStack.field_190927_a);
        }
    }

    @Override
    public boolean hasItemData() {
        for (IItemHandlerModifiable inv : inventories) {
            if (keepsInItem(inv)) return true;
        }
        return false;
    }

    @Override
    public NBTTagCompound writeToItemNbt() {
        return write(true);
    }

    @Override
    public NBTTagCompound writeToNbt() {
        return write(false);
    }

    private NBTTagCompound write(boolean itemOnly) {
        NBTTagCompound tag = super.writeToNbt();
        for (int n = 0; n < inventories.size(); n++) {
            IItemHandlerModifiable inv = inventories.get(n);
            if (itemOnly && !keepsInItem(inv)) continue;
            NBTTagList list = new NBTTagList();
            for (int i = 0; i < inv.getSlots(); i++) {
                ItemStack stack = inv.getStackInSlot(i);
                if (stack.func_190926_b()) continue;
                NBTTagCompound slot = stack.func_77955_b(new NBTTagCompound());
                slot.func_74768_a("Slot", i);
                list.func_74742_a(slot);
            }
            NBTTagCompound invTag = new NBTTagCompound();
            invTag.func_74768_a("Size", inv.getSlots());
            invTag.func_74782_a("Items", list);
            tag.func_74782_a("inv" + n, invTag);
        }
        return tag;
    }

    @Override
    public void readFromNbt(NBTTagCompound tag) {
        super.readFromNbt(tag);
        for (int n = 0; n < inventories.size(); n++) {
            IItemHandlerModifiable inv = inventories.get(n);
            if (!tag.func_74764_b("inv" + n)) continue;
            NBTTagList list = tag.func_74775_l("inv" + n).func_150295_c("Items", 10);
            ItemStack[] stacks = new ItemStack[inv.getSlots()];
            Arrays.fill(stacks, ItemStack.field_190927_a);
            for (int i = 0; i < list.func_74745_c(); i++) {
                NBTTagCompound slot = list.func_150305_b(i);
                int index = slot.func_74762_e("Slot");
                if (index >= 0 && index < stacks.length) stacks[index] = new ItemStack(slot);
            }
            for (int i = 0; i < stacks.length; i++) inv.setStackInSlot(i, stacks[i]);
        }
    }
}
