/*
 * Holds a level reward: a main stack, an integer size and any extra stacks, set once in the
 * constructor and only read afterwards.
 */
package unnamed;

import net.minecraft.item.ItemStack;

public class LevelReward {

    private final ItemStack stack;
    private final ItemStack[] extras;

    private final int size;

    public LevelReward(ItemStack stack, int size, ItemStack... extras) {
        this.stack = stack;
        this.size = size;
        // The varargs array is stored as passed; a call with no extras gives an empty array, not
        // null.
        this.extras = extras;
    }

    public ItemStack getStack() {
        return stack;
    }

    public ItemStack[] getExtras() {
        return extras;
    }

    public int getSize() {
        return size;
    }
}
