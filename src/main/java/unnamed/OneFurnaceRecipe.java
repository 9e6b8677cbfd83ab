/*
 * Pairs a list of input stacks with one output stack, and Lombok generates the constructor and
 * accessors.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.minecraft.item.ItemStack;

import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStats;

@AllArgsConstructor
@Data
public class OneFurnaceRecipe {

    private final List<ItemStack> input;
    private final ItemStack output;

    public static Collection<OneFurnaceRecipe> getRecipes() {
        // Builds a new list on each call, dropping pairs that have an empty input list or an
        // output for which func_190926_b() returns true.
        return FurnaceStats.INSTANCE
                .recipes()
                .stream()
                .filter(pair -> !pair.getFirst().isEmpty() && !pair.getSecond().func_190926_b())
                .map(pair -> new OneFurnaceRecipe(pair.getFirst(), pair.getSecond()))
                .collect(Collectors.toList());
    }

}
