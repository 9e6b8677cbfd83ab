/*
 * Presents one mixer recipe to JEI with the left and right stacks as inputs, its output, and two
 * info lines for duration and power.
 */
package unnamed;

import java.util.Arrays;

import javax.annotation.ParametersAreNonnullByDefault;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

@ParametersAreNonnullByDefault
@RequiredArgsConstructor
public class MixerRecipeWrapper implements IRecipeWrapper {
    @Getter
    private final RecipeMixer recipe;

    @Override
    public void getIngredients(IIngredients ingredients) {
        ingredients.setInputs(VanillaTypes.ITEM, Arrays.asList(new ItemStack[]{recipe.getLeft(), recipe.getRight()}));
        ingredients.setOutput(VanillaTypes.ITEM, recipe.getOutput());
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        if (recipe != null) {
            String darkFuel = I18n.func_135052_a("energy.dark.abbreviation");

            // Time is in ticks and divided by 20 to give seconds, so 100 ticks shows 5.0; colour
            // -1 draws white text with a shadow.
            minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.mixer.tip1", recipe.getTime() / 20D), 12.0F, 25.0F, -1, true);
            // The power value is labelled with the localized abbreviation for dark energy.
            minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.mixer.tip2", recipe.getPower(), darkFuel), 12.0F, 35.0F, -1, true);
        }
    }
}
