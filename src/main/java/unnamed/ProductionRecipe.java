/*
 * Holds one fixed production tier made of a level range, an unbounded flag and the output stack;
 * Lombok generates the getters and an equals/hashCode over all four fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import net.minecraft.item.ItemStack;

@Getter
@EqualsAndHashCode(of = {"levelFrom", "levelTo", "unbounded", "output"})
public class ProductionRecipe {
    private final int levelFrom;
    private final int levelTo;
    private final boolean unbounded;
    private final ItemStack output;

    public ProductionRecipe(int levelFrom, int levelTo, boolean unbounded, ItemStack output) {
        this.levelFrom = levelFrom;
        this.levelTo = levelTo;
        this.unbounded = unbounded;
        this.output = output;
    }

    // Builds the four default tiers from AnimaNexusTile.VARIANTS, which needs at least four
    // entries: 0-99, 100-149 and 150-199 are bounded, and the last starts at 200 with unbounded
    // set and levelTo 0. Arrays.asList gives a fixed-size list.
    public static Collection<ProductionRecipe> defaultRecipes() {
        ItemStack[] stacks = AnimaNexusTile.VARIANTS;
        return Arrays.asList(
                new ProductionRecipe(0, 99, false, stacks[0]),
                new ProductionRecipe(100, 149, false, stacks[1]),
                new ProductionRecipe(150, 199, false, stacks[2]),
                new ProductionRecipe(200, 0, true, stacks[3])
        );
    }

    @Override
    public String toString() {
        return "AnimaNexusProductionRecipe(levelFrom=" + getLevelFrom() + ", levelTo=" + getLevelTo()
                + ", unbounded=" + isUnbounded() + ", output=" + getOutput() + ")";
    }
}
