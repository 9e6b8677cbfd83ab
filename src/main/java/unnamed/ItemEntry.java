package unnamed;

import net.minecraft.item.ItemStack;

/** One entry of ItemEntryRegistry: an input stack, the stack it becomes, and the entry id. */
public class ItemEntry {
    private final ItemStack input;
    private final ItemStack output;
    private final int id;

    public ItemEntry(ItemStack input, ItemStack output, int id) {
        this.input = input;
        this.output = output;
        this.id = id;
    }
}
