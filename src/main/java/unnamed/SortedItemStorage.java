/*
 * Keeps distinct item kinds, each stored once as a size-one key in a map that uses a custom
 * hashing strategy, with the kind's total count as the value and a list of kinds in
 * first-insertion order. The insert methods check a per-kind limit and a distinct-kind limit
 * before calling addItem. loadFromNBT and saveToNBT move the map to and from an "Items" tag list,
 * carrying each total under "CountItem". applySort fills sortedItems from the order list and sorts
 * it by name or count, and getInventory and getStackAt read that list. The sort mode and its
 * change flag are static, so every instance shares them.
 */
package unnamed;

import gnu.trove.map.hash.TCustomHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

import ru.nikitavov.starngelib.util.itemutil.hashingstrategy.ItemStackHashingStrategy;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;

public class SortedItemStorage
{
    //Shared sortmode
    public static SortMode sortMode;
    /**
     * Set true whenever applySort receives a mode different from the shared one; nothing in this
     * class resets it.
     */
    public static boolean sortModeChanged;
    protected int slotCount;

    /**
     * Keys are matched through ItemStackHashingStrategy rather than equals, so an incoming stack
     * of any size can find its stored key.
     */
    protected TCustomHashMap<ItemStack, Integer> counts = new TCustomHashMap<>(new ItemStackHashingStrategy());
    /**
     * Holds the same key objects as counts; removeItem deletes from both so the two stay in step.
     */
    protected ArrayList<ItemStack> stackOrder = new ArrayList<>();
    protected ArrayList<ItemStack> sortedItems = new ArrayList<>();

    /**
     * Independent of counts: filled with empty stacks by the constructor and changed only through
     * setSlot.
     */
    protected ArrayList<ItemStack> slots;
    protected boolean dirty;
    protected boolean resortNeeded;
    protected String label = "";

    public SortedItemStorage(NBTTagCompound tag)
    {
        this(0, tag);
    }

    public SortedItemStorage(int slotCount, NBTTagCompound tag)
    {
        this.slotCount = slotCount;
        slots = new ArrayList<>(slotCount);
        for(int i = 0; i < slotCount; i++)
            slots.add(ItemStack.field_190927_a);

        loadFromNBT(tag);
        // Runs after loading, while sortedItems is still empty, so the list is filled from
        // stackOrder and sorted in the current shared mode.
        setSortMode(sortMode, true);
    }

    public void addItem(ItemStack stack, int maxStackSize) {
        // The caller's stack is left as it is. For a new kind, the copy becomes the key at size 1
        // and its original size becomes the count.
        ItemStack copy = stack.func_77946_l();

        Integer count = counts.get(copy);
        if (count == null) {
            count = copy.func_190916_E();
            copy.func_190920_e(1);
        } else {
            // An existing kind adds the incoming size, e.g. 40 stored plus 30 incoming gives 70,
            // which the put below caps to 64 when maxStackSize is 64.
            count = count + copy.func_190916_E();
        }
        // only a newly added item gets a place in the order list
        if(counts.put(copy, Math.min(count, maxStackSize)) == null) {
            stackOrder.add(copy);
        }
    }

    public boolean insertItem(ItemStack stack, int limit, int uniqueLimit)
    {
        return insertItem(stack, limit, uniqueLimit, false);
    }

    public boolean insertItem(ItemStack stack, int limit, int uniqueLimit, boolean simulate)
    {
        if(stack.func_77942_o())
            return false;

        if(counts.containsKey(stack))
        {
            if(counts.get(stack) + stack.func_190916_E() <= limit)
            {
                if(!simulate)
                    addItem(stack, limit);
                return true;
            }

            if(simulate)
                return false;

            // Overflow case, e.g. 50 stored, 20 incoming, limit 64: diff is 6, the stored count is
            // capped at 64 and the caller's stack is shrunk to the 6 that did not fit.
            int diff = counts.get(stack) + stack.func_190916_E()-limit;
            addItem(stack, limit);
            stack.func_190920_e(diff);
            return true;
        } else
        {
            // A new kind is accepted only while the distinct count stays within uniqueLimit, e.g.
            // 9 kinds stored with a uniqueLimit of 10 still passes.
            if(counts.size() + 1 <= uniqueLimit)
            {
                if(stack.func_190916_E() <= limit)
                {
                    if(!simulate)
                        addItem(stack, limit);
                    return true;
                }

                if(simulate)
                    return false;

                addItem(stack, limit);
                // E.g. 100 incoming with limit 64: 64 is stored, the caller's stack drops to 36
                // and the result is false.
                stack.func_190920_e(stack.func_190916_E()-limit);
                return false;
            }
        }

        // Reached when a new kind would exceed uniqueLimit; the stack is not touched.
        return false;
    }

    /**
     * Uses the same rules as a simulated insertItem, except that a new kind is not checked against
     * limit.
     */
    public boolean canInsertItem(ItemStack stack, int limit, int uniqueLimit)
    {
        if(stack.func_77942_o())
            return false;

        if(counts.containsKey(stack))
        {
            return counts.get(stack) + stack.func_190916_E() <= limit;
        } else
        {
            return counts.size() + 1 <= uniqueLimit;
        }
    }

    public void loadFromNBT(NBTTagCompound tag)
    {
        counts.clear();
        stackOrder.clear();
        // Type 10 selects compound tags in the list.
        NBTTagList list = tag.func_150295_c("Items", 10);

        for(int i = 0; i < list.func_74745_c(); i++)
        {
            NBTTagCompound compound = list.func_150305_b(i);
            ItemStack stack = new ItemStack(compound);
            // Stored keys are always size one; the real total comes from "CountItem", matching the
            // key form addItem builds.
            stack.func_190920_e(1);
            counts.put(stack, compound.func_74762_e("CountItem"));
            stackOrder.add(stack);
        }
    }

    /**
     * Walks the map in its own iteration order, not stackOrder. Entries whose key is empty or
     * whose count is 0 are skipped, "Slot" numbers only the written entries, and "Size" counts
     * every map entry.
     */
    public NBTTagCompound saveToNBT()
    {
        NBTTagList list = new NBTTagList();
        AtomicInteger i = new AtomicInteger();
        for(Map.Entry<ItemStack, Integer> entry : counts.entrySet())
        {
            ItemStack key = entry.getKey();
            Integer value = entry.getValue();
            if(!key.func_190926_b() && value != 0)
            {
                NBTTagCompound nbt = new NBTTagCompound();
                nbt.func_74768_a("Slot", i.getAndIncrement());
                nbt.func_74768_a("CountItem", value);
                key.func_77955_b(nbt);
                list.func_74742_a(nbt);
            }
        }
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("Items", list);
        tag.func_74768_a("Size", counts.size());

        return tag;
    }

    public int getUniqueCount()
    {
        return counts.size();
    }

    public int getItemCount()
    {
        // Number of kinds in sortedItems as of the last rebuild, not a total of item counts.
        return sortedItems.size();
    }

    /**
     * Up to 10 kinds go into a fixed 10-slot inventory starting at slot 0; more than 10 gives an
     * inventory sized to the list.
     */
    public CommonInventory getInventory()
    {
        if(sortedItems.isEmpty())
            return new CommonInventory(10);

        if(sortedItems.size() <= 10)
        {
            CommonInventory inv = new CommonInventory(10);
            for(int i = 0; i < sortedItems.size(); i++)
            {
                inv.setStackInSlot(i, sortedItems.get(i));
            }
            return inv;
        } else {
            NonNullList<ItemStack> items = NonNullList.func_191196_a();
            items.addAll(sortedItems);
            return new CommonInventory(items);
        }
    }

    public int getCount(ItemStack stack)
    {
        if(counts.containsKey(stack))
            return counts.get(stack);
        // Returns -1 so a missing kind can be told apart from one stored with count 0.
        return -1;
    }

    /**
     * If sortedList is true but the index is out of its range, the lookup falls through to slots
     * before returning an empty stack.
     */
    public ItemStack getStackAt(int index, boolean sortedList)
    {
        if(sortedList && index >= 0 && index < sortedItems.size())
            return sortedItems.get(index);
        if(index >= 0 && index < slots.size())
            return slots.get(index);
        return ItemStack.field_190927_a;
    }

    /**
     * Only changes kinds already present; the count is not capped and stackOrder is not touched.
     */
    public void setCount(ItemStack stack, int count)
    {
        if(counts.containsKey(stack))
            counts.put(stack, count);
    }

    /**
     * sortedItems keeps the removed kind until it is next rebuilt from stackOrder.
     */
    public void removeItem(ItemStack stack)
    {
        if(counts.containsKey(stack))
        {
            counts.remove(stack);
            for(int i = 0; i < stackOrder.size(); i++)
            {
                if(ItemStack.func_179545_c(stackOrder.get(i), stack))
                {
                    stackOrder.remove(i);
                    break;
                }
            }
        }
    }

    public void setSlot(int index, ItemStack stack) {
        if (index < 0 || index >= slots.size())
            return;
        slots.set(index, stack);
    }

    public void setSortMode(SortMode sortMode, boolean apply) {
        applySort(sortMode, stackOrder, apply);
    }

    public void applySort(SortMode sortMode, ArrayList<ItemStack> order, boolean compareModes) {
        // Writes the static field, so the mode changes for every instance.
        if(this.sortMode != sortMode) {
            this.sortMode = sortMode;
            this.sortModeChanged = true;
        }
        // Otherwise the existing sortedItems is only re-sorted, so kinds added since the last
        // rebuild stay hidden until setResortNeeded(true) is called.
        if(resortNeeded|| (sortedItems.isEmpty() && compareModes)) {
            sortedItems.clear();
            sortedItems.addAll(order);
            resortNeeded = false;
        }

        switch (sortMode) {
            case NAME_ASC:
                sortedItems.sort((one, two) -> one.func_82833_r().compareToIgnoreCase(two.func_82833_r()));
                break;
            case NAME_DESC:
                sortedItems.sort((one, two) -> one.func_82833_r().compareToIgnoreCase(two.func_82833_r()));
                Collections.reverse(sortedItems);
                break;
            case COUNT_ASC:
                sortedItems.sort((one, two) -> {
                    // Each entry in sortedItems must still be a key in counts, because a null
                    // value cannot be unboxed to int.
                    int countOne = counts.get(one);
                    int countTwo = counts.get(two);

                    // E.g. counts 5 and 12 give -7, so the kind with 5 sorts first; equal counts
                    // fall back to name order.
                    int c = countOne - countTwo;
                    if (c == 0)
                        return one.func_82833_r().compareToIgnoreCase(two.func_82833_r());
                    return c;
                });
                break;
            case COUNT_DESC:
                sortedItems.sort((one, two) -> {
                    int countOne = counts.get(one);
                    int countTwo = counts.get(two);

                    int c = countOne - countTwo;
                    if (c == 0)
                        return -one.func_82833_r().compareToIgnoreCase(two.func_82833_r());
                    return c;
                });
                Collections.reverse(sortedItems);
                break;
        }
    }

    public ArrayList<ItemStack> getStackOrder() {
        // Returns the live list, so changes made by callers change this storage's order.
        return stackOrder;
    }

    public void setLabel(String text) {
        this.label = text;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<ItemStack> getItems() {
        // Live list, the same one the sort methods reorder.
        return sortedItems;
    }

    public boolean isResortNeeded() {
        return resortNeeded;
    }

    /**
     * Setting true makes the next applySort rebuild sortedItems from the given order before
     * sorting.
     */
    public void setResortNeeded(boolean resortNeeded) {
        this.resortNeeded = resortNeeded;
    }
}
