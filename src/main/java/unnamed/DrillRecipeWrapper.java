/*
 * Adapts a MachineRecipe for the JEI recipe viewer. It reports the recipe's input and output
 * stacks as ingredients, draws count, duration and energy text beside the slots, and shows a
 * two-line priority tooltip over a small area near the right edge. getData exposes the wrapped
 * recipe so layout code can read it directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public class DrillRecipeWrapper implements IRecipeWrapper {
    private final MachineRecipe data;

    public DrillRecipeWrapper(MachineRecipe data){
        this.data = data;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        // Both stacks are registered as outputs, with the input at index 0 and the output at index
        // 1, so the recipe is listed as producing either item.
        List<ItemStack> outputs = new ArrayList<>();
        outputs.add(data.getInputStack());
        outputs.add(data.getOutputStack());
        ingredients.setOutputs(VanillaTypes.ITEM, outputs);
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY){
            String text;
            text = I18n.func_135052_a("category.drill.text.1", new Object[]{data.getInputCount()});
            // Each line is drawn at x 24 in opaque white (-1) with a shadow. The y values -1, 8,
            // 19 and 28 stack the four lines: counts at -1 and 19, duration and energy at 8 and
            // 28.
            minecraft.field_71466_p.func_175065_a(text, 24, -1, -1, true);
            text = I18n.func_135052_a("category.drill.text.1", new Object[]{data.getOutputCount()});
            minecraft.field_71466_p.func_175065_a(text, 24, 19, -1, true);
            text = I18n.func_135052_a("category.drill.text.2", new Object[]{data.getDuration()});
            minecraft.field_71466_p.func_175065_a(text, 24, 8, -1, true);
            text = I18n.func_135052_a("category.drill.text.2", new Object[]{data.getEnergyCost()});
            minecraft.field_71466_p.func_175065_a(text, 24, 28, -1, true);
    }

    @Override
    public List<String> getTooltipStrings(int mouseX, int mouseY){
        // With integer coordinates the tooltip region is x 134 to 143 and y 1 to 10. Anywhere else
        // the method returns an empty list, so no tooltip appears.
        if (mouseX > 133 && mouseY > 0) {
            if (mouseX < 144 && mouseY < 11) {
                ArrayList<String> tooltips = new ArrayList<>();
                tooltips.add(I18n.func_135052_a("category.drill.text.3"));
                tooltips.add(I18n.func_135052_a("category.drill.text.4", data.getPriority()));
                return tooltips;
            }
        }
        return Collections.emptyList();
    }

    public MachineRecipe getData() {
        return data;
    }
}
