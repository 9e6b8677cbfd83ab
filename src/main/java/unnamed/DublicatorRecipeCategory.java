/*
 * Supplies a JEI recipe category for duplicator recipes. The constructor builds a 144 by 26 pixel
 * background from a texture and an icon from a darkPlate stack. When JEI lays out a recipe it
 * calls setRecipe, which hands off to setupLayout. That method places the wrapper's recipe stack
 * in a single input slot.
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

public class DublicatorRecipeCategory implements IRecipeCategory<DublicatorRecipeWrapper> {

    /**
     * getUid returns this id, which JEI uses to match recipes to this category.
     */
    public static final String RECIPE_UID = "borealisexpansion:dublicator";
    private final IDrawableStatic background;
    private final IDrawable icon;

    public DublicatorRecipeCategory(IGuiHelper guiHelper) {
        // Takes the region from 0,0 that is 144 pixels wide and 26 high from the texture.
        background = guiHelper.createDrawable(new ResourceLocation("borealisexpansion",
                "textures/gui/jei/jei_dublicator.png"), 0, 0, 144, 26);

        icon = guiHelper.createDrawableIngredient(new ItemStack(ModBlocks.darkPlate));
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public String getUid() {
        return RECIPE_UID;
    }

    @Override
    public String getTitle() {
        // Translates the key with no format arguments.
        return I18n.func_135052_a("category.dublicator.name", new Object[0]);
    }

    @Override
    public String getModName() {
        // The § code prefixes Minecraft text formatting; 6 colours the name gold.
        return "§6Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    public void setupLayout(IRecipeLayout layout, @NotNull DublicatorRecipeWrapper recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup gui = layout.getItemStacks();
        // Slot 0 is marked as an input (true) and drawn at 4,4 inside the background.
        gui.init(0, true, 4, 4);

        // The slot's content comes from the wrapper's recipe; the IIngredients argument is not
        // read here.
        gui.set(0, recipeWrapper.getRecipe().getStack());
    }

    @Override
    public void setRecipe(IRecipeLayout layout, @NotNull DublicatorRecipeWrapper recipeWrapper, IIngredients ingredients) {
        setupLayout(layout, recipeWrapper, ingredients);
    }
}
