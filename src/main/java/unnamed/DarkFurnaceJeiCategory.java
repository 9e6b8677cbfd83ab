/*
 * Describes how JEI draws the dark furnace recipe page: a 128×44 background cut from one texture,
 * an animated flame strip from the same sheet, and three item slots filled from the recipe
 * wrapper. JEI calls getBackground and drawExtras to render and setRecipe to lay out slots, which
 * delegates to setRecipeItems.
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

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

@ParametersAreNonnullByDefault
public class DarkFurnaceJeiCategory implements IRecipeCategory<DarkFurnaceRecipeWrapper> {

    public static final String CATEGORY_UID = "borealisexpansion:dark_furnace";

    private final IDrawableStatic background;
    private final IDrawableAnimated animatedFlame;

    public DarkFurnaceJeiCategory(IGuiHelper guiHelper) {
        ResourceLocation location = new ResourceLocation("borealisexpansion", "textures/gui/jei/jei_dark_furnace.png");
        background = guiHelper.createDrawable(location, 0, 0, 128, 44);
        // The flame is the 23×11 region at x=144 of the same texture, revealed from the left over
        // a 150-tick cycle and not inverted.
        animatedFlame = guiHelper.drawableBuilder(location, 144, 0, 23, 11)
                .buildAnimated(150, IDrawableAnimated.StartDirection.LEFT, false);
    }

    @Override
    public String getUid() {
        return CATEGORY_UID;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("category.dark_furnace.name");
    }

    @Override
    public String getModName() {
        return "\u00A76Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public void drawExtras(Minecraft minecraft) {
        // Drawn at 41,7 relative to the background, between the input slot at x=22 and the first
        // output slot at x=66.
        animatedFlame.draw(minecraft, 41, 7);
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, DarkFurnaceRecipeWrapper recipeWrapper, IIngredients ingredients) {
        setRecipeItems(recipeLayout, recipeWrapper, ingredients);
    }

    public void setRecipeItems(IRecipeLayout recipeLayout, DarkFurnaceRecipeWrapper recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup guiItemStacks = recipeLayout.getItemStacks();

        // Slot 0 is the only input; slots 1 and 2 are outputs for the product and the remainder,
        // all on the same row at y=4.
        guiItemStacks.init(0, true, 22, 4);
        guiItemStacks.set(0, recipeWrapper.getRecipe().getStacks());
        guiItemStacks.init(1, false, 66, 4);
        guiItemStacks.set(1, recipeWrapper.getRecipe().getOutput());
        guiItemStacks.init(2, false, 87, 4);
        guiItemStacks.set(2, recipeWrapper.getRecipe().getRemainder());
    }
}
