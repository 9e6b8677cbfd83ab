package unnamed;

import net.minecraft.item.ItemStack;

public class Expansion {
    private final ItemStack stack;
    private final WorldVariant dimension;

    public Expansion(ItemStack stack, WorldVariant dimension) {
        this.stack = stack;
        this.dimension = dimension;
    }

    public ItemStack getStack() {
        return stack;
    }

    public WorldVariant getDimension() {
        return dimension;
    }
}
