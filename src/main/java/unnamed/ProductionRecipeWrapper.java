/*
 * Recipe-viewer wrapper for a production entry. It copies the entry's level range, unbounded flag
 * and output item once at construction, exposes the output as its only ingredient, and draws the
 * level range and a "produces" label over the recipe. Lombok @Getter adds a getter for each field.
 */
package unnamed;

import lombok.Getter;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

@Getter
public class ProductionRecipeWrapper implements IRecipeWrapper {

    private final int minLevel;
    private final int maxLevel;
    private final boolean unbounded;
    private final ItemStack output;

    public ProductionRecipeWrapper(ProductionRecipe entry) {
        this.minLevel = entry.getLevelFrom();
        this.maxLevel = entry.getLevelTo();
        this.unbounded = entry.isUnbounded();
        this.output = entry.getOutput();
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        ingredients.setOutput(VanillaTypes.ITEM, this.output);
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        String rangeText;
        if (this.unbounded) {
            // Unbounded ranges show only the minimum level; maxLevel is not used.
            rangeText = I18n.func_135052_a("gui.borealisexpansion:anima_nexus.production_level_unbounded", this.minLevel);
        } else {
            rangeText = I18n.func_135052_a("gui.borealisexpansion:anima_nexus.production_level_range", this.minLevel, this.maxLevel);
        }

        // Centers the text in a 135-pixel width: 55-pixel text starts at x = 40.
        minecraft.field_71466_p.func_175063_a(rangeText, (135 - minecraft.field_71466_p.func_78256_a(rangeText)) / 2.0F, 2.0F, 0xFFFFFF);

        String producesText = I18n.func_135052_a("gui.borealisexpansion:anima_nexus.production_produces");

        minecraft.field_71466_p.func_175063_a(producesText, 28.0F, 20.0F, 0xFFFFFF);
    }
}
