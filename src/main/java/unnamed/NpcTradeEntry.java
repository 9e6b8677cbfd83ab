package unnamed;

import java.util.List;

import net.minecraft.item.ItemStack;

public class NpcTradeEntry {
    private final List<ItemStack> inputs;
    private final ItemStack output;

    public NpcTradeEntry(List<ItemStack> inputs, ItemStack output) {
        this.inputs = inputs;
        this.output = output;
    }

    public List<ItemStack> getInputs() {
        return inputs;
    }

    public ItemStack getOutput() {
        return output;
    }
}
