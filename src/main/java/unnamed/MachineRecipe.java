/*
 * Immutable data holder for one machine recipe: owning block, input and output stacks with
 * separate counts and input meta, energy cost, duration and priority, all fixed at construction.
 */
package unnamed;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

public class MachineRecipe {

    private final Block block;
    private final ItemStack inputStack;
    private final int inputCount;
    private final int inputMeta;
    private final ItemStack outputStack;
    private final int outputCount;
    private final int energyCost;
    private final int duration;
    private final int priority;

    /**
     * Stacks are kept as given, not copied, so the getters return the same ItemStack objects and
     * changes to them show in the recipe.
     */
    public MachineRecipe(Block block, ItemStack inputStack, int inputCount, int inputMeta, ItemStack outputStack, int outputCount, int energyCost, int duration, int priority) {
        this.block = block;
        this.inputStack = inputStack;
        this.inputCount = inputCount;
        this.inputMeta = inputMeta;
        this.outputStack = outputStack;
        this.outputCount = outputCount;
        this.energyCost = energyCost;
        this.duration = duration;
        this.priority = priority;
    }

    public Block getBlock() {
        return block;
    }

    public ItemStack getInputStack() {
        return inputStack;
    }

    /**
     * Counts and meta are stored apart from the stacks and are not checked against them.
     */
    public int getInputCount() {
        return inputCount;
    }

    public int getInputMeta() {
        return inputMeta;
    }

    public ItemStack getOutputStack() {
        return outputStack;
    }

    public int getOutputCount() {
        return outputCount;
    }

    public int getEnergyCost() {
        return energyCost;
    }

    public int getPriority() {
        return priority;
    }

    public int getDuration() {
        return duration;
    }
}
