package unnamed;

import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;

public abstract class UpgradeCategory<T extends IRecipeWrapper> implements IRecipeCategory<T> {
    private final IDrawableStatic background;
    private final IDrawable icon;
    private final ItemStack tool;
    private final String uid;

    protected UpgradeCategory(IGuiHelper guiHelper, ItemStack tool, String uid) {
        this.background = guiHelper.createDrawable(new ResourceLocation("borealisexpansion", "textures/gui/jei/jei_grindstone_upgrade.png"), 0, 0, 140, 38);
        this.icon = guiHelper.createDrawableIngredient(tool);
        this.tool = tool;
        this.uid = uid;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("category.grindstone.upgrade.name", tool.func_82833_r() + TextFormatting.RESET);
    }

    @Override
    public String getModName() {
        return TextFormatting.GOLD + "Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, T recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup itemStacks = recipeLayout.getItemStacks();
        List<List<ItemStack>> inputs = ingredients.getInputs(VanillaTypes.ITEM);
        itemStacks.init(0, true, 4, 20);
        itemStacks.set(0, inputs.get(0));
        itemStacks.init(1, true, 4, 0);
        itemStacks.set(1, inputs.get(1));
    }
}
