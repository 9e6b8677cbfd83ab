/*
 * Defines the JEI recipe category that shows a production recipe as one output slot on a blank 135
 * by 40 background, with an ender matter block as its icon. JEI calls setRecipe for each
 * ProductionRecipeWrapper, and setRecipe hands off to initItemStacks. That method puts the
 * wrapper's output in slot 0, at an x position that depends on the pixel width of a translated
 * label.
 */
package unnamed;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class AnimaNexusCategory implements IRecipeCategory<ProductionRecipeWrapper> {
    /**
     * Returned by getUid; JEI uses this id to match recipes to this category.
     */
    public static final String recipeUid = "borealisexpansion:anima_nexus_production";

    public static final int WIDTH = 135;
    public static final int OUTPUT_OFFSET = 28;
    public static final int HEIGHT_OFFSET = 20;
    public static final int PADDING = 8;

    private final IDrawableStatic background;
    private final IDrawable icon;

    public AnimaNexusCategory(IGuiHelper guiHelper) {

        background = guiHelper.createBlankDrawable(WIDTH, 40);
        icon = guiHelper.createDrawableIngredient(new ItemStack(ModBlocks.enderMatterBlock));

    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public String getUid() {
        return recipeUid;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("category.anima_nexus_production.name");
    }

    @Override
    public String getModName() {
        // The leading section sign is a Minecraft text formatting code, which styles the mod name
        // that follows it.
        return "\u00a76Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    public void initItemStacks(IRecipeLayout recipeLayout, @NotNull ProductionRecipeWrapper recipeWrapper, IIngredients ingredients) {

        String tooltip1 = I18n.func_135052_a("gui.borealisexpansion:anima_nexus.production_produces");
        // The slot's x is OUTPUT_OFFSET plus the label's pixel width plus PADDING. For example, a
        // 60-pixel label gives 28 + 60 + 8 = 96, so the slot shifts with the current language.
        int offset = OUTPUT_OFFSET + Minecraft.func_71410_x().field_71466_p.func_78256_a(tooltip1) + PADDING;
        int y = 16;

        IGuiItemStackGroup stackGroup = recipeLayout.getItemStacks();

        // Slot 0 is registered as an output (false means not an input) and then filled with the
        // wrapper's output stack.
        stackGroup.init(0, false, offset, y);

        stackGroup.set(0, recipeWrapper.getOutput());
    }

    public int getSortingOrder() {
        return -50;
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, @NotNull ProductionRecipeWrapper recipeWrapper, IIngredients ingredients) {
        ProductionRecipeWrapper wrapper = recipeWrapper;

        this.initItemStacks(recipeLayout, wrapper, ingredients);
    }
}
