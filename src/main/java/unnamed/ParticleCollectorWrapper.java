package unnamed;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

import mezz.jei.api.gui.ITooltipCallback;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

@Getter
public class ParticleCollectorWrapper implements ITooltipCallback<ItemStack>, IRecipeWrapper {

  private final MatrixOfConstructionRecipe recipe;

  public ParticleCollectorWrapper(MatrixOfConstructionRecipe recipe) {
    this.recipe = recipe;
  }

  @Override
  public void getIngredients(IIngredients ingredients) {
    ingredients.setInput(VanillaTypes.ITEM, this.recipe.createInputStack());
    ingredients.setOutputs(VanillaTypes.ITEM, this.recipe.getOutputs().stream().map(MatrixOfConstructionRecipe.WeightedOutput::getStack).collect(Collectors.toList()));
  }

  @Override
  public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
    if (recipe == null) {
      return;
    }

    String fuelName = I18n.func_135052_a(
      "energy.dark.abbreviation"
    );

    minecraft.field_71466_p.func_175065_a(I18n.func_135052_a(
      "category.matrix.tip.time",
      recipe.getTime() / 20.0), 4, 12, -1, true
    );

    minecraft.field_71466_p.func_175065_a(I18n.func_135052_a(
      "category.matrix.tip.fuel",
      recipe.getEnergy(),
      fuelName), 4, 44, -1, true
    );
  }

  @Override
  public void onTooltip(int slot, boolean input, ItemStack ingredient, List<String> tooltip) {
    if (input) {
      return;
    }

    int index = slot - 1;
    List<MatrixOfConstructionRecipe.WeightedOutput> outputs = this.recipe.getOutputs();
    if (index >= 0 && index < outputs.size()) {
      MatrixOfConstructionRecipe.WeightedOutput output = outputs.get(index);

      double percentage = (output.getWeight() * 100D) / this.recipe.totalWeight();
      tooltip.add(I18n.func_135052_a(
        "gui.borealisexpansion.chance", formatChance(percentage)
      ));
    }
  }

  private static String formatChance(double percentage) {
    if (percentage < 0.1D) {
      return "<0.1";
    }
    double rounded = Math.round(percentage * 10.0D) / 10.0D;
    if (rounded == Math.floor(rounded)) {
      return String.valueOf((long) rounded);
    }
    return String.valueOf(rounded);
  }
}
