package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;

import net.minecraft.item.ItemStack;

@Data
public class PulverizerRegistry {
   private final List<ItemStack> inputs;
   private final ItemStack output;

   public static Collection<PulverizerRegistry> collectRecipes() {
      return PulverizerMachine.INSTANCE.recipes().stream()
              .filter(pair -> !pair.getFirst().isEmpty() && !pair.getSecond().func_190926_b())
              .map(pair -> new PulverizerRegistry(pair.getFirst(), pair.getSecond()))
              .collect(Collectors.toList());
   }

   @Override
   public String toString() {
      return "OnePulverizerRecipe(input=" + getInputs() + ", output=" + getOutput() + ")";
   }
}
