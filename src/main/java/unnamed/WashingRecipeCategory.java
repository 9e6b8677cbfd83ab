/*
 * JEI category for washing recipes. Its background is the 72×26 top-left area of the washing
 * texture. A 20×19 strip taken from x 72 of that texture is animated and drawn at (26,4) between
 * the slots. setRecipe puts the recipe's input in slot 0 at (4,4) and its output in slot 1 at
 * (50,4).
 */
package unnamed;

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

public class WashingRecipeCategory implements IRecipeCategory<RecipeWrapper> {
    /**
     * This string must match the id under which recipes are registered for this category.
     */
    public static final String UID = "borealisexpansion:washing";
    
    private final IDrawableStatic background;
    /**
     * Holds the recipe from the most recent setLayout call.
     */
    RecipeEntry recipe;
    private IDrawableAnimated animation;
    
    public WashingRecipeCategory(IGuiHelper helper) {
        initAnimation(helper);
        background = helper.createDrawable(new ResourceLocation("borealisexpansion", "textures/gui/jei/jei_washing.png"), 0, 0, 72, 26);
    }
    
    @Override
    public String getUid() {
        return UID;
    }
    
    @Override
    public String getTitle() {
        return I18n.func_135052_a("category.washing.name");
    }

    @Override
    public String getModName() {
        // The leading § sequence is a Minecraft text formatting code applied to the mod name.
        return "§6Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }
    
    @Override
    public void drawExtras(Minecraft minecraft) {
        // animation is assigned in the constructor through initAnimation, so it is set before JEI
        // draws.
        animation.draw(minecraft, 26, 4);
    }
    
    
    public void setLayout(IRecipeLayout layout, RecipeWrapper wrapper, IIngredients ingredients) {
        this.recipe = wrapper.getRecipe();
        
        IGuiItemStackGroup itemStacks = layout.getItemStacks();
        // The arguments are slot index, whether the slot is an input, then x and y inside the
        // background.
        itemStacks.init(0, true, 4, 4);
        itemStacks.set(0, wrapper.getRecipe().getInput());
    
        itemStacks.init(1, false, 50, 4);
        itemStacks.set(1, wrapper.getRecipe().getOutput());
    }
    
    protected void initAnimation(IGuiHelper helper) {
        // Region at u 72, v 1, 20 wide and 19 tall, revealed from the bottom over an 80-tick
        // cycle, with invert set to false.
        animation = helper.drawableBuilder(
                new ResourceLocation("borealisexpansion", "textures/gui/jei/jei_washing.png"),
            72, 1,20,  19)
                
            .buildAnimated(80, IDrawableAnimated.StartDirection.BOTTOM, false);
    }

    @Override
    public void setRecipe(IRecipeLayout layout, RecipeWrapper wrapper, IIngredients ingredients) {
        setLayout(layout, wrapper, ingredients);
    }
}
