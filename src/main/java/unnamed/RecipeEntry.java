/*
 * Holds an input stack, an output stack and an int count in final fields, all set once by the
 * constructor and returned by the getters.
 */
package unnamed;

import net.minecraft.item.ItemStack;

public class RecipeEntry {

    private final ItemStack input;
    private final ItemStack output;
    private final int count;

    public RecipeEntry(ItemStack input, ItemStack output, int count) {
        this.input = input;
        this.output = output;
        this.count = count;
    }

    public ItemStack getInput() {
        return this.input;
    }

    public ItemStack getOutput() {

        return this.output;
    }

    public int getCount() {
        return this.count;
    }

}
