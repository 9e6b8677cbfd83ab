/*
 * Defines the JEI category for matrix of destruction recipes: a 64×40 background, the dark panel
 * block as its icon and a localized title. For each recipe JEI calls setRecipe, which goes through
 * setLayout to fill two item slots from the wrapped RecipeMatrixOfDestruction. The input goes on
 * the left, and the output goes on the right, drawn with a stack-size range.
 */
package unnamed;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.gui.ingredients.GuiItemStackGroup;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.jetbrains.annotations.NotNull;

@ParametersAreNonnullByDefault
public class MatrixOfDestructionCategory implements IRecipeCategory<MatrixOfDestructionRecipeWrapper> {
    public static final String UID = "borealisexpansion:matrix_of_destruction";
    private final IDrawableStatic background;
    private final IDrawable icon;

    public MatrixOfDestructionCategory(IGuiHelper helper) {
        // Takes the 64×40 region at the texture's top-left corner; the slot coordinates in
        // setLayout are relative to it.
        this.background = helper.createDrawable(new ResourceLocation("borealisexpansion", "textures/gui/jei/jei_matrix_of_destruction.png"), 0, 0, 64, 40);
        this.icon = helper.createDrawableIngredient(new ItemStack(ModBlocks.darkPanel));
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
        return I18n.func_135052_a("category.matrix_of_destruction.name");
    }

    @Override
    public String getModName() {
        // The § code colours the mod name when the game's text renderer draws it.
        return "§6Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    public void setLayout(IRecipeLayout layout, @NotNull MatrixOfDestructionRecipeWrapper My_Helper_recipe, IIngredients iingredients) {
        IGuiItemStackGroup itemStackGroup = layout.getItemStacks();
        RecipeMatrixOfDestruction recipe = My_Helper_recipe.getRecipe();
        // Slot 0 is an input at (4, 11); the index pairs each init call with its set call.
        itemStackGroup.init(0, true, 4, 11);
        itemStackGroup.set(0, recipe.getInputStack());
        // Slot 1 is an output at (42, 11), drawn by StackSizeRenderer.stackSizeRenderer and sized
        // from GuiItemStackGroup's getWidth(1) and getHeight(1), so it lines up with default
        // slots.
        itemStackGroup.init(1, false, StackSizeRenderer.stackSizeRenderer, 42, 11, GuiItemStackGroup.getWidth(1), GuiItemStackGroup.getHeight(1), 1, 1);
        // Shows the output template with the recipe's minimum to maximum count as a range rather
        // than one fixed size.
        itemStackGroup.set(1, StackSizeRenderer.withStackSizeRange(recipe.getOutputTemplate(), recipe.getMinOutput(), recipe.getMaxOutput()));
    }

    public int getSortingOrder() {
        return 400;
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, @NotNull MatrixOfDestructionRecipeWrapper recipeWrapper, IIngredients ingredients) {
        setLayout(recipeLayout, recipeWrapper, ingredients);
    }
}
