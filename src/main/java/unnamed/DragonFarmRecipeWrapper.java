package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

public class DragonFarmRecipeWrapper implements IRecipeWrapper {
    private final DragonFarmTile.Recipe recipe;

    public DragonFarmRecipeWrapper(DragonFarmTile.Recipe recipe) {
        this.recipe = recipe;
    }

    @Override
    public void getIngredients(IIngredients iIngredients) {
        iIngredients.setInput(VanillaTypes.ITEM, recipe.output);
        iIngredients.setOutputs(VanillaTypes.ITEM, Arrays.asList(recipe.inputStacks));
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        String s = I18n.func_135052_a("category.dragonfarm.text.energy", recipe.time);
        minecraft.field_71466_p.func_175065_a(s, 64 - (minecraft.field_71466_p.func_78256_a(s) >> 1), 75f, -1, true);
    }

    @Override
    public List<String> getTooltipStrings(int mouseX, int mouseY) {
        if (mouseX > 20 && mouseY > 84 && mouseX < 111 && mouseY < 87) {
            List<String> list = new ArrayList<>();
            list.add(I18n.func_135052_a("category.dragonfarm.text.hp", recipe.energy));
            return list;
        }
        return Collections.emptyList();
    }

    public DragonFarmTile.Recipe getRecipe() {
        return recipe;
    }
}
