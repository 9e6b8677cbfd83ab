/*
 * Shows JEI recipes with one input and one output on a 106×26 background, with an animated
 * progress arrow between the two slots. setRecipe places the wrapper's inputs in slot 0 and its
 * output in slot 1.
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
public class PulverizerRecipeCategory implements IRecipeCategory<ItemListRecipeWrapper> {
    public static final String UID = "borealisexpansion:one_pulverizer";
    private final IDrawableStatic background;
    private final IDrawableAnimated arrow;


    public PulverizerRecipeCategory(final IGuiHelper guiHelper) {
        final ResourceLocation location = new ResourceLocation("borealisexpansion", "textures/gui/jei/one_furnace.png");

        this.background = guiHelper.createDrawable(location, 0, 0, 106, 26);
        // The arrow is cut from the same texture just right of the background, at x 106, 12×16
        // pixels. It fills from the left over a 50-tick cycle and is not inverted.
        this.arrow = guiHelper.drawableBuilder(location, 106,  0, 12, 16).buildAnimated(50, IDrawableAnimated.StartDirection.LEFT, false);
    }

    @Override
    public String getUid() {
        return UID;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("category.one_pulverizer.name");
    }

    @Override
    public String getModName() {
        return "\u00a76Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public void drawExtras(final Minecraft minecraft) {
        // Drawn at x 47, between the input slot at x 22 and the output slot at x 66.
        arrow.draw(minecraft, 47, 5);
    }

    public void setItems(IRecipeLayout recipeLayout, ItemListRecipeWrapper recipeWrapper, IIngredients ingredients) {
        final IGuiItemStackGroup itemStackGroup = recipeLayout.getItemStacks();

        // Slot 0 is an input and slot 1 an output; the boolean passed to init decides which side
        // JEI treats the stack as.
        itemStackGroup.init(0, true, 22, 4);
        itemStackGroup.set(0, recipeWrapper.getInputs());

        itemStackGroup.init(1, false, 66, 4);
        itemStackGroup.set(1, recipeWrapper.getOutput());
    }

    @Override
    public int getSortingOrder() {
        return 450;
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, ItemListRecipeWrapper recipeWrapper, IIngredients ingredients) {
        this.setItems(recipeLayout, recipeWrapper, ingredients);
    }
}
