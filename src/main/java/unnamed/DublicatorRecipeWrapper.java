/*
 * Wraps one ItemValue as a JEI recipe whose input and output are the same stack. The info area
 * prints the recipe's craft time and energy cost, and hovering a small region at the top right
 * lists the two slot chances as tooltip lines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

@RequiredArgsConstructor
public class DublicatorRecipeWrapper implements IRecipeWrapper {
    @Getter
    private final ItemValue recipe;

    @Override
    public void getIngredients(IIngredients ingredients) {
        ingredients.setInput(VanillaTypes.ITEM, recipe.getStack());
        ingredients.setOutput(VanillaTypes.ITEM, recipe.getStack());
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        String unit = I18n.func_135052_a("energy.diark.abbreviation");
        // Craft time is divided by 20.0 to show seconds at Minecraft's 20 ticks per second, so 100
        // becomes 5.0. Both lines start at x 24 and sit 8 pixels apart.
        minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.dublicator.text.1", recipe.getCraftTime() / 20.0), 24, 4, -1, true);
        minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.dublicator.text.2", recipe.getEnergyCost(), unit), 24, 12, -1, true);
    }

    @Nonnull
    @Override
    public List<String> getTooltipStrings(int mouseX, int mouseY) {
        // The strict bounds make the hot spot x 133 to 143 and y 0 to 10, an 11 by 11 area, so at
        // x 132 or y 11 no tooltip appears.
        if (mouseX > 132 && mouseY > -1 && mouseX < 144 && mouseY < 11) {
            List<String> list = new ArrayList<>();
            list.add(I18n.func_135052_a("category.dublicator.tip.1", recipe.getSlot1Chance()));
            list.add(I18n.func_135052_a("category.dublicator.tip.2", recipe.getSlot2Chance()));
            return list;
        }
        return Collections.emptyList();
    }
}
