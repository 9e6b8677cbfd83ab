/*
 * Supplies JEI with a category for explorer world recipes: a 94x38 background texture, a dark
 * portal icon, a translated title and a fixed UID. For each recipe, setRecipe casts the wrapper
 * and passes it to setItemStacks, which puts the recipe's input in slot 0 and its output in slot
 * 1.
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

public class ExpansionRecipeCategory implements IRecipeCategory<IRecipeWrapper> {

    /**
     * Recipes meant for this category must be registered under this same string.
     */
    public static final String UID = "borealisexpansion:explorerworld";

    private final IDrawableStatic background;
    private final IDrawable icon;

    public ExpansionRecipeCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createDrawable(new ResourceLocation("borealisexpansion", "textures/gui/jei/jei_explorer_world.png"), 0, 0, 94, 38);
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(ModBlocks.darkPortal));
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
        return I18n.func_135052_a("category.explorer_world.name");
    }

    @Override
    public String getModName() {
        return "\u00a76Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    public void setItemStacks(IRecipeLayout recipeLayout, @NotNull ExplorerRecipeWrapper pansion, IIngredients ingredients) {
        IGuiItemStackGroup itemStacks = recipeLayout.getItemStacks();
        // Slot 0 is an input at x = 76 - 72 = 4, y = 0.
        itemStacks.init(0, true, 76 - 72, 0);
        itemStacks.set(0, pansion.getRecipe().getInput());
        // Slot 1 is an output at x = 148 - 76 = 72, on the same top row of the 94-pixel-wide
        // background.
        itemStacks.init(1, false, 148 - 76, 0);
        itemStacks.set(1, pansion.getRecipe().getOutput());
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, @NotNull IRecipeWrapper recipeWrapper, IIngredients ingredients) {
        // Any wrapper passed here must be an ExplorerRecipeWrapper; other types fail the cast with
        // a ClassCastException.
        setItemStacks(recipeLayout, (ExplorerRecipeWrapper) recipeWrapper, ingredients);

    }
}
