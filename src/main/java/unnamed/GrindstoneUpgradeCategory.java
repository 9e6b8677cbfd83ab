/*
 * JEI recipe category for upgrade recipes tied to one output item, with a uid built from a shared
 * prefix and a suffix. setRecipe casts each wrapper to GrindstoneRecipeWrapper and hands it to
 * setItemStacks. setItemStacks fills two input slots: the upgrade item, and a sample stack
 * carrying random level data that changes every time a layout is built.
 */
package unnamed;

import java.util.Random;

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
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;

import ru.nikitavov.starngelib.util.StringUtil;

public class GrindstoneUpgradeCategory implements IRecipeCategory<IRecipeWrapper> {
    public static final String UID_PREFIX = "borealisexpansion:grindstoneUpgrade";
    private final IDrawableStatic background;
    private final ItemStack grindstone;
    private final IDrawable icon;
    private final String uid;
    Random random = new Random();
    private GrindstoneRecipeWrapper currentRecipe;

    public GrindstoneUpgradeCategory(IGuiHelper guiHelper, ItemStack output, String uid) {
        this.background = guiHelper.createDrawable(new ResourceLocation("borealisexpansion", "textures/gui/jei/jei_grindstone_upgrade.png"), 0, 0, 140, 38);
        this.grindstone = output;
        this.uid = UID_PREFIX + "_" + uid;
        this.icon = guiHelper.createDrawableIngredient(output);

    }

    /**
     * Builds the same uid format from a manager's name, so it matches a category constructed with
     * that name as its uid.
     */
    public static String uidOf(UpgradeManager recipe) {
        return UID_PREFIX + "_" + recipe.getName();
    }

    @Nullable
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
        // RESET ends any formatting carried by the item's display name before it is inserted into
        // the translated title.
        return StringUtil.removeStyles(I18n.func_135052_a("category.grindstone.upgrade.name", grindstone.func_82833_r() + TextFormatting.RESET));
    }

    @Override
    public String getModName() {
        return TextFormatting.GOLD + "Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    public void setItemStacks(IRecipeLayout recipeLayout, GrindstoneRecipeWrapper recipe, IIngredients ingredients) {
        currentRecipe = recipe;

        IGuiItemStackGroup itemStacks = recipeLayout.getItemStacks();
        // Slot 0 is an input at (4, 20) holding the upgrade item; slot 1 sits above it at (4, 0).
        itemStacks.init(0, true, 4, 20);
        ItemUpgrade upgr = recipe.getRecipe();
        itemStacks.set(0, upgr.getItemStack());

        itemStacks.init(1, true, 4, 0);
        NBTTagCompound nbt = new NBTTagCompound();
        NBTTagCompound level  = new NBTTagCompound();
        // The level is random from 1 to 64. The requirement value is a random number of levels
        // from 0 to getMaxLevel() - 1, multiplied by getPerLevel; for example, max level 5 and 10
        // per level give one of 0, 10, 20, 30 or 40. nextInt throws if getMaxLevel() is not
        // positive.
        level.func_74768_a("level", random.nextInt(64)+1);
        level.func_74768_a(upgr.getRequirement().getId(), random.nextInt(upgr.getMaxLevel())*upgr.getPerLevel());
        // Both values sit under an "accurate" compound, which becomes the stack's whole tag and
        // replaces any tag the stack already had.
        nbt.func_74782_a("accurate", level);
        ItemStack stack = recipe.getUpgrade().getItem().getStack();
        stack.func_77982_d(nbt);
        itemStacks.set(1, stack);
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, IRecipeWrapper recipeWrapper, IIngredients ingredients) {
        setItemStacks(recipeLayout, (GrindstoneRecipeWrapper) recipeWrapper, ingredients);
    }
}
