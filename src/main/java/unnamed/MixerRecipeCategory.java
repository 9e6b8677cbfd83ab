/*
 * JEI category for mixer recipes. It loads a 128 by 44 background and two animated arrows from one
 * texture sheet. Its slots are filled from the RecipeMixer held by each MixerRecipeWrapper: two
 * inputs and one output. JEI calls setRecipe, which hands off to setItems.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

@ParametersAreNonnullByDefault
public class MixerRecipeCategory implements IRecipeCategory<MixerRecipeWrapper> {
    public static final String UID = "borealisexpansion:mixer";

    private final IDrawableStatic background;
    private final IDrawableAnimated leftArrow;
    private final IDrawableAnimated rightArrow;

    public MixerRecipeCategory(IGuiHelper guiHelper) {
        background = guiHelper.createDrawable(new ResourceLocation("borealisexpansion", "textures/gui/jei/jei_mixer.png"), 0, 0, 128, 44);
        // Both arrows come from 23 by 11 strips at x 144 of the sheet, rows 0 and 11, and fill
        // over 150 ticks. The left arrow fills from the left and the right arrow from the right,
        // so both move toward the central output slot.
        leftArrow = guiHelper.drawableBuilder(new ResourceLocation("borealisexpansion", "textures/gui/jei/jei_mixer.png"), 144, 0, 23, 11).buildAnimated(150, IDrawableAnimated.StartDirection.LEFT, false);
        rightArrow = guiHelper.drawableBuilder(new ResourceLocation("borealisexpansion", "textures/gui/jei/jei_mixer.png"), 144, 11, 23, 11).buildAnimated(150, IDrawableAnimated.StartDirection.RIGHT, false);
    }

    @Override
    public String getUid() {
        return UID;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("category.mixer.name");
    }

    @Override
    public String getModName() {
        // The §6 formatting code colours the mod name gold.
        return "\u00a76Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public void drawExtras(Minecraft minecraft) {
        leftArrow.draw(minecraft, 31, 7);
        rightArrow.draw(minecraft, 74, 7);
    }

    public void setItems(IRecipeLayout recipeLayout, MixerRecipeWrapper recipeWrapper, IIngredients ingredients) {
        RecipeMixer mixerRecipe = recipeWrapper.getRecipe();
        IGuiItemStackGroup itemStackGroup = recipeLayout.getItemStacks();

        // Slots 0 and 1 are the left and right inputs at x 12 and 98, and slot 2 is the output at
        // x 55 between them. All three sit at y 4.
        itemStackGroup.init(0, true, 12, 4);
        itemStackGroup.set(0, mixerRecipe.getLeft());
        itemStackGroup.init(1, true, 98, 4);
        itemStackGroup.set(1, mixerRecipe.getRight());
        itemStackGroup.init(2, false, 55, 4);
        itemStackGroup.set(2, mixerRecipe.getOutput());
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, MixerRecipeWrapper recipeWrapper, IIngredients ingredients) {
        this.setItems(recipeLayout, recipeWrapper, ingredients);
    }
}
