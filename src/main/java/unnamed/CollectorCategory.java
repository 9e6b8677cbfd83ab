/*
 * Defines a JEI recipe category for collector recipes. It builds a 162×26 background from a
 * texture and an icon from the ender-matter block. Each recipe is laid out as one slot on the left
 * holding the wrapper's input and one on the right holding its output. JEI calls setRecipe, which
 * hands the layout to setIngredients to place both stacks.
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

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CollectorCategory implements IRecipeCategory<CollectorRecipeWrapper> {
    public static final String UID = "borealisexpansion:collector";
    private final IDrawableStatic background;
    private final IDrawable icon;
    private CollectorRecipeWrapper recipe;

    public CollectorCategory(IGuiHelper guiHelper) {
        // Width is 18*9 = 162 and height is 18*2-10 = 26 pixels, cut from the top-left corner of
        // the texture.
        this.background = guiHelper.createDrawable(new ResourceLocation("borealisexpansion", "textures/gui/jei/jei_collector.png"), 0, 0, 18 * 9, 18 * 2 - 10);
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(ModBlocks.enderMatterBlock));
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public String getUid() {
        return UID;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("category.collector.name");
    }

    @Override
    public String getModName() {
        // The leading section-sign code colors the mod name gold where JEI shows it.
        return "\u00a76Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    public void setIngredients(IRecipeLayout recipeLayout, @NotNull CollectorRecipeWrapper ingredients, IIngredients iIngredients) {
        IGuiItemStackGroup itemStackGroup = recipeLayout.getItemStacks();
        itemStackGroup.init(0, false, 4, 4);
        itemStackGroup.set(0, ingredients.getInput().getStack());
        // At x = 18*8-4 = 140, a 16-pixel slot ends at 156, inside the 162-pixel background.
        itemStackGroup.init(1, true, 18 * 8 - 4, 4);
        itemStackGroup.set(1, ingredients.getOutput());
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, CollectorRecipeWrapper recipeWrapper, IIngredients ingredients) {
        setIngredients(recipeLayout, recipeWrapper, ingredients);
    }
}
