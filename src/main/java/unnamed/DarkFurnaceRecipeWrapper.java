/*
 * Adapts a FurnaceRecipe for JEI. Its stacks become the inputs and its output and remainder the
 * outputs. drawInfo writes the energy rate and total cost as text, plus the remainder chance when
 * a remainder can appear.
 */
package unnamed;

import java.util.Arrays;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

@RequiredArgsConstructor
public class DarkFurnaceRecipeWrapper implements IRecipeWrapper {

    @Getter
    private final FurnaceRecipe recipe;

    @Override
    public void getIngredients(IIngredients ingredients) {
        ingredients.setInputs(VanillaTypes.ITEM, recipe.getStacks());
        // Output comes first and remainder second, in that order.
        ingredients.setOutputs(VanillaTypes.ITEM, Arrays.asList(recipe.getOutput(), recipe.getRemainder()));
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        if (recipe != null) {
            String power =  I18n.func_135052_a("energy.dark.abbreviation");

            // The per-tick value is divided by 20 before formatting, so 40 is shown as 2.0.
            minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.dark_furnace.tip1", recipe.getEnergyPerTick() / 20D), 12, 25, -1, true);
            minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.dark_furnace.tip2", recipe.getEnergyCost(), power), 12, 35, -1, true);

            // The chance line needs a non-null, non-empty remainder and a positive chance; it is
            // drawn to the right of the first line.
            if (recipe.getRemainder() != null && !recipe.getRemainder().func_190926_b() && recipe.getChance() > 0) {
                minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.dark_furnace.tip3", recipe.getChance()), 87, 25, -1, true);
            }
        }
    }
}
