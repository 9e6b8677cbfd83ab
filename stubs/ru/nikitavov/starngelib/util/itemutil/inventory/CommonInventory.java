// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: machine inventory with separate automation and player access, a full-item filter and NBT saving.
package ru.nikitavov.starngelib.util.itemutil.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.items.ItemStackHandler;

import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;

/**
 * canInsert / canExtract rule automation (insertItem / extractItem, what capabilities hand out);
 * canPlayerInsert / canPlayerExtract rule the GUI slots. The machine itself uses setStackInSlot.
 * When the full filter has entries, only those items may be inserted.
 */
public class CommonInventory extends ItemStackHandler implements IExpansionItemHandler {
    protected final boolean canInsert;
    protected final boolean canExtract;
    protected final boolean canPlayerInsert;
    protected final boolean canPlayerExtract;
    private boolean saveItems;
    private final List<ItemStack> whitelist = new ArrayList<>();
    private final List<ItemStack> blacklist = new ArrayList<>();
    private boolean filterUseAnyMeta;
    private boolean filterUseNbt;

    public CommonInventory(int size) {
        this(size, true, true, true, true);
    }

    public CommonInventory(int size, boolean canInsert, boolean canExtract, boolean canPlayerInsert, boolean canPlayerExtract) {
        super(size);
        this.canInsert = canInsert;
        this.canExtract = canExtract;
        this.canPlayerInsert = canPlayerInsert;
        this.canPlayerExtract = canPlayerExtract;
    }

    /** An inventory holding these stacks (its size is their number). */
    public CommonInventory(NonNullList<ItemStack> stacks) {
        this(stacks.size());
        for (int i = 0; i < stacks.size(); i++) setStackInSlot(i, stacks.get(i));
    }

    /** Whether these items stay in the block's item when the block is harvested (otherwise they spill). */
    public void setSaveItems(boolean saveItems) {
        this.saveItems = saveItems;
    }

    public boolean isSaveItems() {
        return saveItems;
    }

    /**
     * Adds an item to the full filter: allowed=true puts it on the whitelist (once the whitelist has entries only
     * those items go in), false on the blacklist. Items match by item and metadata (any metadata with
     * setFilterUseAnyMeta(true)), and by tag too with setFilterUseNbt(true).
     */
    public void addItemInFullFilter(ItemStack stack, boolean allowed) {
        if (stack == null || stack.func_190926_b()) return;
        (allowed ? whitelist : blacklist).add(stack.func_77946_l());
    }

    public void addItemsInFullFilter(Iterable<ItemStack> stacks, boolean allowed) {
        for (ItemStack stack : stacks) addItemInFullFilter(stack, allowed);
    }

    public void setFilterUseAnyMeta(boolean filterUseAnyMeta) {
        this.filterUseAnyMeta = filterUseAnyMeta;
    }

    public void setFilterUseNbt(boolean filterUseNbt) {
        this.filterUseNbt = filterUseNbt;
    }

    private boolean inFilter(List<ItemStack> filter, ItemStack stack) {
        for (ItemStack entry : filter) {
            if (RecipeHelper.itemEquals(entry, stack, filterUseNbt, false, filterUseAnyMeta)) return true;
        }
        return false;
    }

    /** The inventory's own rule for what may go into the slot (filters, item kinds). */
    public boolean isItemAllowed(int slot, ItemStack stack) {
        if (inFilter(blacklist, stack)) return false;
        return whitelist.isEmpty() || inFilter(whitelist, stack);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return isItemAllowed(slot, stack);
    }

    @Override
    public boolean canPlayerInsert(int slot, ItemStack stack) {
        return canPlayerInsert && (stack.func_190926_b() || isItemAllowed(slot, stack));
    }

    @Override
    public boolean canPlayerExtract(int slot) {
        return canPlayerExtract;
    }

    @Override
    public int getPlayerStackLimit(int slot, ItemStack stack) {
        return getStackLimit(slot, stack);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (!canInsert || stack.func_190926_b() || !isItemAllowed(slot, stack)) return stack;
        return super.insertItem(slot, stack, simulate);
    }

    /**
     * Puts the whole stack in, onto matching stacks first and then into empty slots: all or nothing, so it returns
     * whether all of it fits and changes nothing when it does not (or when simulate). internal=true is the machine
     * filling its own inventory (canInsert does not apply); false goes the automation way.
     */
    public boolean insertItem(ItemStack stack, boolean simulate, boolean internal) {
        if (stack.func_190926_b()) return true;
        if (!fill(stack, true, internal).func_190926_b()) return false;
        if (!simulate) fill(stack, false, internal);
        return true;
    }

    private ItemStack fill(ItemStack stack, boolean simulate, boolean internal) {
        ItemStack rest = stack;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < getSlots() && !rest.func_190926_b(); i++) {
                if (getStackInSlot(i).func_190926_b() != (pass == 1)) continue;
                rest = internal ? super.insertItem(i, rest, simulate) : insertItem(i, rest, simulate);
            }
        }
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (!canExtract) return ItemStack.field_190927_a;
        return super.extractItem(slot, amount, simulate);
    }

    /** Index of the first non-empty slot, -1 when all are empty. */
    public int getFirstFindItemIndex() {
        return getFirstFindItemIndex(0);
    }

    /** Index of the first non-empty slot at or after start, -1 when there is none. */
    public int getFirstFindItemIndex(int start) {
        for (int i = Math.max(0, start); i < getSlots(); i++) {
            if (!getStackInSlot(i).func_190926_b()) return i;
        }
        return -1;
    }

    /** The first non-empty stack (the live one), EMPTY when there is none. */
    public ItemStack getFirstFindItem() {
        int i = getFirstFindItemIndex();
        return i < 0 ? ItemStack.field_190927_a : getStackInSlot(i);
    }

    /** The live stacks of all slots, in slot order. */
    public ArrayList<ItemStack> getItems() {
        ArrayList<ItemStack> items = new ArrayList<>(getSlots());
        for (int i = 0; i < getSlots(); i++) items.add(getStackInSlot(i));
        return items;
    }

    public boolean isEmpty() {
        return getFirstFindItemIndex() < 0;
    }
}
