/*
 * Keeps eight template slots, each with a key string, a count and an enabled flag, in an
 * AmountSlots. The constructor calls rebuild, which lines the slot keys up with the names from
 * MercenaryConfig and passes a MapKeycard stack for each name that rebalance returns to the stack
 * consumer. Each method that reports a change also runs onChange. The NBT methods write a "slots"
 * list and read either that list or an older layout of parallel arrays.
 */
package unnamed;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

public class TemplateSlots {

    /**
     * The number of slots that the NBT methods write and read.
     */
    public static final int SLOT_COUNT = 8;
    public static final int MAX_COUNT = 64;

    private static final String KEY_SLOTS = "slots";

    private static final String KEY_TEMPLATE = "template";
    private static final String KEY_COUNT = "count";
    private static final String KEY_ENABLED = "enabled";

    private static final String KEY_COUNTS = "counts";
    private static final String KEY_TEMPLATES = "templates";

    /**
     * Filled into slots for which the saved data has no entry.
     */
    private static final String EMPTY_KEY = "";

    private final AmountSlots slots = new AmountSlots();
    private final Runnable onChange;
    private final Consumer<ItemStack> stackConsumer;

    public TemplateSlots(Runnable onChange, Consumer<ItemStack> stackConsumer) {
        // Null callbacks become no-ops, so later code can call them without checks.
        this.onChange = onChange == null ? () -> {} : onChange;
        this.stackConsumer = stackConsumer == null ? stack -> {} : stackConsumer;

        rebuild();
    }

    private void notifyChanged() {
        onChange.run();
    }

    /**
     * Final because the constructor calls it, so a subclass cannot run an override on a half-built
     * object.
     */
    public final void rebuild() {
        List<String> names = MercenaryConfig.INSTANCE.getNames();

        // When the keys already match the config names, no stacks are emitted and no change is
        // reported.
        if (slots.matches(names)) return;

        for (String name : slots.rebalance(names)) {
            stackConsumer.accept(MapKeycard.createStack(name));
        }

        notifyChanged();
    }

    public int getCount(int slot) {
        return slots.getAmount(slot);
    }

    public boolean isEnabled(int slot) {
        return slots.getFlag(slot);
    }

    public void setEnabled(int slot, boolean enabled) {
        if (slots.setFlag(slot, enabled)) {
            notifyChanged();
        }
    }

    public String getTemplate(int slot) {
        return slots.getKey(slot);
    }

    public boolean containsStack(ItemStack stack) {
        return indexOfStack(stack) >= 0;
    }

    public int indexOfStack(ItemStack stack) {
        // Null, empty or non-keycard stacks all give -1.
        if (stack == null || stack.func_190926_b()) return -1;
        if(!(stack.func_77973_b() instanceof MapKeycard))
            return -1;

        return slots.indexOfKey(MapKeycard.getTemplate(stack));
    }

    /**
     * Sets the count to 0 but keeps the key and flag. Returns false, without notifying, when the
     * count is already 0.
     */
    public boolean clearSlot(int slot) {
        boolean changed = slots.getAmount(slot) > 0;

        if (changed) {
            slots.setSlot(slot, slots.getKey(slot), 0, slots.getFlag(slot));
            notifyChanged();
        }
        return changed;
    }

    public boolean removeStack(ItemStack stack) {
        return clearSlot(indexOfStack(stack));
    }

    public ItemStack extractStack(int slot) {
        String key = slots.getKey(slot);

        // A slot with no key yields an empty stack and its count is left untouched.
        if (key.isEmpty()) {
            return ItemStack.field_190927_a;
        }

        // One keycard is produced per successful decrement. If the decrement fails, an empty stack
        // is returned.
        if (!slots.decrement(slot)) return ItemStack.field_190927_a;

        notifyChanged();
        return MapKeycard.createStack(key);
    }

    public boolean incrementSlot(int slot) {
        if (!slots.increment(slot)) return false;

        notifyChanged();
        return true;
    }

    public boolean decrementSlot(int slot) {
        if(!slots.decrement(slot)) return false;

        notifyChanged();
        return true;
    }

    public NBTTagCompound writeNbt() {
        NBTTagCompound compound = new NBTTagCompound();
        NBTTagList list = new NBTTagList();

        // All eight slots are written in order, so a list index equals a slot index when reading.
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            NBTTagCompound slotCompound = new NBTTagCompound();
            slotCompound.func_74778_a(KEY_TEMPLATE, slots.getKey(slot));
            slotCompound.func_74768_a(KEY_COUNT, slots.getAmount(slot));
            slotCompound.func_74757_a(KEY_ENABLED, slots.getFlag(slot));
            list.func_74742_a(slotCompound);
        }
        compound.func_74782_a(KEY_SLOTS, list);
        return compound;
    }

    public void readNbt(NBTTagCompound compound) {
        if (compound == null) return;

        if (compound.func_74764_b(KEY_SLOTS)) {
            // 10 is the NBT compound tag type, so only compound entries are read from the list.
            readSlots(compound.func_150295_c(KEY_SLOTS, 10));
        } else {
            readLegacyNbt(compound);
        }
    }

    private void readSlots(NBTTagList list) {
        for (int slot = 0; slot < SLOT_COUNT; slot++) {

            // A list shorter than eight resets the remaining slots instead of leaving their old
            // values in place.
            if (slot >= list.func_74745_c()) {
                slots.setSlot(slot, EMPTY_KEY, 0, false);
                continue;
            }

            NBTTagCompound nbtTagCompound = list.func_150305_b(slot);
            // A missing enabled key counts as enabled, while a present key is read as stored.
            boolean enabled = !nbtTagCompound.func_74764_b(KEY_ENABLED) || nbtTagCompound.func_74767_n(KEY_ENABLED);

            slots.setSlot(slot,
                    nbtTagCompound.func_74779_i(KEY_TEMPLATE),
                    nbtTagCompound.func_74762_e(KEY_COUNT),
                    enabled);
        }
    }

    /**
     * In the older layout, counts is an int array, enabled is a byte array and templates is a
     * string list. Any of these that is shorter than eight gives an empty key, count 0 or enabled
     * true for the slots past its end. For example, with counts of length 3, slots 3 to 7 get
     * count 0.
     */
    private void readLegacyNbt(NBTTagCompound compound) {

        int[] counts = compound.func_74759_k(KEY_COUNTS);
        byte[] flags = compound.func_74770_j(KEY_ENABLED);
        NBTTagList list = compound.func_150295_c(KEY_TEMPLATES, Constants.NBT.TAG_STRING);

        for (int i = 0; i < SLOT_COUNT; i++) {
            slots.setSlot(
                    i,
                    i < list.func_74745_c() ? list.func_150307_f(i) : EMPTY_KEY,
                    i < counts.length ? counts[i] : 0,
                    i >= flags.length || flags[i] != 0
            );
        }
    }
}
