/*
 * Adapts a RecipeMatrixOfDestruction for JEI. It reports the recipe's input and output stacks as
 * ingredients and prints the processing time and fuel on the recipe.
 */
package unnamed;

import lombok.Getter;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

public class MatrixOfDestructionRecipeWrapper implements IRecipeWrapper {
  @Getter
  private final RecipeMatrixOfDestruction recipe;

  public MatrixOfDestructionRecipeWrapper(final RecipeMatrixOfDestruction moRecipe) {
    this.recipe = moRecipe;
  }

  @Override
  public void getIngredients(final IIngredients ingredients) {
    // Both stacks are fresh copies, and the output shows the maximum count rather than a random
    // roll.
    ingredients.setInput(VanillaTypes.ITEM, this.recipe.getInputStack());
    ingredients.setOutput(VanillaTypes.ITEM, this.recipe.getOutput());
  }

  @Override
  public void drawInfo(final Minecraft minecraft, final int recipeWidth, final int recipeHeight, final int mouseX, final int mouseY) {
    if(this.recipe != null) {
      final String fuelName = I18n.func_135052_a("energy.dark.abbreviation", new Object[0]);

      // Time is stored in ticks, so dividing by 20.0 gives seconds: 60 ticks shows as 3.0.
      minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.matrix.tip.time", this.recipe.getTime() / 20.0D), 4.0F, 1.0F, -1, true);
      minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.matrix.tip.fuel", this.recipe.getFuel(), fuelName), 4.0F, 30.0F, -1, true);
    }
  }
}
