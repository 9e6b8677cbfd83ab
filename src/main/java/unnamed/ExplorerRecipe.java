package unnamed;

import net.minecraft.item.ItemStack;

/** One explorer-world recipe: what the machine turns [input] into in the world of [worldKey]. */
public class ExplorerRecipe {

    private final String worldKey;
    private final ItemStack input;
    private final ItemStack output;

    public ExplorerRecipe(String worldKey, ItemStack input, ItemStack output) {
        this.worldKey = worldKey;
        this.input = input;
        this.output = output;
    }

    public String getWorldKey() {
        return worldKey;
    }

    public ItemStack getInput() {
        return input;
    }

    public ItemStack getOutput() {
        return output;
    }
}
