/*
 * Holds recipes that turn one input stack into a randomly chosen output, picked by weight.
 * register validates its arguments, then either creates a recipe for a new input or adds a
 * weighted output to the recipe already matching that input. Lookups scan the keys with
 * InventoryUtil.stacksMatch, and rollOutput draws from the shared RANDOM.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.util.WeightedRandom;

public class MatrixOfConstructionRecipe {
    public static final Random RANDOM = new Random();
    public static final Map<ItemStack, MatrixOfConstructionRecipe> REGISTRY = new HashMap<>();

    public static final int DEFAULT_TIME = 100;
    public static final int DEFAULT_POWER = 300;
    public static final int ENERGY_CAPACITY = 5000;

    @Getter
    private final ItemStack input;
    @Getter
    private final List<WeightedOutput> outputs;
    @Getter
    private int minCount;
    @Getter
    private int time;
    @Getter
    private int energy;

    public static void register(ItemStack input, int minCount, ItemStack output, int outputChance, int time, int energy) {
        if (input == null || input.func_190926_b())
            throw new IllegalArgumentException("RecipeMatrixOfConstruction input pattern might not be null or empty stack");
        if (minCount < 0)
            throw new IllegalArgumentException("RecipeMatrixOfConstruction argument mistake: output amount might not be < 0");
        if (time <= 0)
            throw new IllegalArgumentException("RecipeMatrixOfConstruction argument mistake: time need to be at least 1 tick");
        if (outputChance <= 0)
            throw new IllegalArgumentException("RecipeMatrixOfConstruction argument mistake: outputChance need to be at least 1");
        if (output == null || output.func_190926_b())
            throw new IllegalArgumentException("RecipeMatrixOfConstruction output stack might not be null or empty stack");
        if (energy < 0)
            throw new IllegalArgumentException("RecipeMatrixOfConstruction argument mistake: time need to be at least 0");
        // A minCount above the input's max stack size is not rejected. The exception is only
        // printed and the count is clamped; for example, 80 with a max of 64 becomes 64.
        if (minCount > input.func_77976_d()) {
            new IllegalArgumentException(String.format("RecipeMatrixOfConstruction may not contain %s input with stack size %d because max stack size equals %d. Using %d instead", input, minCount, input.func_77976_d(), input.func_77976_d())).printStackTrace();
            minCount = input.func_77976_d();
        }

        // Because matching goes through stacksMatch, an input that differs from a registered key
        // only in ways that call ignores extends the existing recipe instead of adding a second
        // one.
        MatrixOfConstructionRecipe recipe = findByInput(input);
        if (recipe == null) {
            REGISTRY.put(input, new MatrixOfConstructionRecipe(input, minCount, time, new WeightedOutput(outputChance, output), energy));
        } else {
            recipe.addOutput(new WeightedOutput(outputChance, output), minCount, time, energy);
        }
    }

    @Nullable
    public static MatrixOfConstructionRecipe findByInput(ItemStack input) {
        // Each lookup is a linear scan over every key, and the first match in HashMap iteration
        // order is returned.
        for (ItemStack stack : REGISTRY.keySet()) {
            if (InventoryUtil.stacksMatch(stack, input, true, false, true, true)) {
                return REGISTRY.get(stack);
            }
        }
        return null;
    }

    private MatrixOfConstructionRecipe(ItemStack input, int minCount, int time, WeightedOutput output, int energy) {
        this.input = input;
        this.time = time;
        this.outputs = Lists.newArrayList(output);
        this.minCount = minCount;
        this.energy = energy;
    }

    private void addOutput(WeightedOutput output, int count, int time, int power) {
        if (count > this.input.func_77976_d())
            throw new IllegalArgumentException(String.format("RecipeMatrixOfConstruction may not contain %s input with stack size %d because max stack size equals %d", this.input, count, this.input.func_77976_d()));

        // Merged values keep the maximum. For example, outputs registered with times 100 and 200
        // share a time of 200, so the recipe takes the slowest output's time and the highest
        // energy.
        this.minCount = Math.max(count, this.minCount);
        this.time = Math.max(time, this.time);
        this.energy = Math.max(power, this.energy);
        this.outputs.add(output);
    }

    public boolean matches(ItemStack stack, boolean simulate) {
        // With simulate true only the item is compared and the stack size is ignored, so a single
        // item can match a preview while a real run needs at least minCount.
        return stack != null && !stack.func_190926_b() && InventoryUtil.stacksMatch(stack, input, true, false, true, true) && (simulate || stack.func_190916_E() >= this.minCount);
    }

    public ItemStack createInputStack() {
        ItemStack stack = this.input.func_77946_l();
        stack.func_190920_e(this.getMinCount());
        return stack;
    }

    public ItemStack rollOutput() {
        // Each output's chance is its weight divided by totalWeight; with weights 3 and 1, the
        // first output is rolled 75% of the time.
        return WeightedRandom.func_76271_a(RANDOM, this.outputs).getStack();
    }

    public int totalWeight() {
        return this.outputs.stream().mapToInt(WeightedOutput::getWeight).sum();
    }

    public static class WeightedOutput extends WeightedRandom.Item {
        private final ItemStack stack;

        public WeightedOutput(int weight, ItemStack stack) {
            super(weight);
            this.stack = stack;
        }

        public ItemStack getStack() {
            return this.stack.func_77946_l();
        }

        public int getWeight() {
            // Returns the weight passed to the WeightedRandom.Item constructor.
            return super.field_76292_a;
        }
    }
}
