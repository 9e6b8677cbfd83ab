/*
 * Defines a JEI recipe category for drill recipes, identified by UID. The constructor takes a 144
 * by 50 pixel background from the top-left corner of the drill texture and uses the dark matter
 * block item as the icon. JEI calls setRecipe to lay out a recipe, and setRecipe passes the work
 * to setItems. setItems stores the wrapper and fills two item slots from the wrapper's data: the
 * input stack on top and the output stack below it.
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

public class DrillRecipeCategory implements IRecipeCategory<DrillRecipeWrapper> {

    public static final String UID = "borealisexpansion:drill";

    private final IDrawableStatic background;
    private final IDrawable icon;

    private DrillRecipeWrapper recipe;

    public DrillRecipeCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createDrawable(
                new ResourceLocation("borealisexpansion", "textures/gui/jei/jei_drill.png"),
                0,
                0,
                144,
                50);
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(ModBlocks.darkMatterBlock));
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public String getUid() {
        return UID;
    }

    @Override
    public String getTitle() {
        // The title is looked up by key in the client's language files each time it is asked for,
        // so it follows the selected language.
        return I18n.func_135052_a("category.drill.name");
    }

    @Override
    public String getModName() {
        // The leading section-sign pair is a Minecraft formatting code that colours the mod name.
        return "\u00a76Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    public void setItems(IRecipeLayout iRecipeLayout, DrillRecipeWrapper iRecipeWrapper, IIngredients iIngredients) {
        this.recipe = iRecipeWrapper;
        IGuiItemStackGroup itemStackGroup = iRecipeLayout.getItemStacks();

        // Each index is registered with init before set fills it. Slot 1 sits 20 pixels below slot
        // 0 in the same column.
        itemStackGroup.init(0, false, 4,0);
        itemStackGroup.set(0, iRecipeWrapper.getData().getInputStack());

        itemStackGroup.init(1, false, 4, 20);
        itemStackGroup.set(1, iRecipeWrapper.getData().getOutputStack());
    }


    @Override
    public void setRecipe(IRecipeLayout iRecipeLayout, DrillRecipeWrapper iRecipeWrapper, IIngredients iIngredients) {
        this.setItems(iRecipeLayout, iRecipeWrapper, iIngredients);
    }
}
