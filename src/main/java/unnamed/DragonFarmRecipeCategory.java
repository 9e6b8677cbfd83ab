/*
 * JEI recipe category for the dragon farm. register adds the DragonFarmTile.Recipes list, wraps
 * each DragonFarmTile.Recipe in a DragonFarmRecipeWrapper, and sets the dark sapling as the
 * catalyst. setRecipe lays out the slots on a 128x96 background. Slots 0 to 3 are input slots, all
 * filled with the recipe's output field, and slot 4 is a tagged matrix core. Slots 5 to 7 are
 * output slots filled from the recipe's inputStacks.
 */
package unnamed;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class DragonFarmRecipeCategory implements IRecipeCategory<DragonFarmRecipeWrapper> {

    public static final String categoryUid = "borealisexpansion:dragonfarm";

    private final IDrawableStatic background;
    private final IDrawable icon;

    public DragonFarmRecipeCategory(IGuiHelper helper) {
        // Slot coordinates in setRecipe are relative to this 128x96 region taken from the
        // texture's top-left corner.
        background = helper.createDrawable(new ResourceLocation("borealisexpansion", "textures/gui/jei/jei_dragonfarm.png"), 0, 0, 128, 96);
        icon = helper.createDrawableIngredient(new ItemStack(ModBlocks.darkSapling));
    }

    public static void register(IModRegistry registry) {

        registry.addRecipes(DragonFarmTile.Recipes.recipes, categoryUid);
        // The uid passed here must match getUid, or JEI would not route these recipes to this
        // category.
        registry.handleRecipes(DragonFarmTile.Recipe.class, DragonFarmRecipeWrapper::new, categoryUid);

        registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkSapling), categoryUid);
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public String getUid() {
        return categoryUid;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("category.dragonfarm.name");
    }

    @Override
    public String getModName() {
        // The leading section-sign character is a Minecraft text formatting code, which the
        // renderer applies to the rest of the name.
        return "\u00a76Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public void setRecipe(IRecipeLayout iRecipeLayout, DragonFarmRecipeWrapper draconicFusionCraftingRecipeWrapper, IIngredients iIngredients) {
        IGuiItemStackGroup group = iRecipeLayout.getItemStacks();

        ItemStack output = draconicFusionCraftingRecipeWrapper.getRecipe().output;
        // The four slots around the core are all marked as inputs and each shows the same stack.
        group.init(0, true, 7, 12);
        group.init(1, true, 49, 12);
        group.init(2, true, 7, 54);
        group.init(3, true, 49, 54);
        for(int i = 0; i < 4; i++){
            group.set(i, output);
        }

        // matrix core
        ItemStack itemStack = new ItemStack(ModContent.matrixCore);
        NBTTagCompound compound = new NBTTagCompound();
        // The matrix core shown in JEI carries a byte 1 under "borealis:do_not_transfer", so this
        // displayed stack differs from a plain matrix core.
        compound.func_74774_a("borealis:do_not_transfer", (byte)1);
        itemStack.func_77982_d(compound);
        group.init(4, true, 28, 33);
        group.set(4, itemStack);

        //output
        ItemStack[] outputs = draconicFusionCraftingRecipeWrapper.getRecipe().inputStacks;
        group.init(5, false, 103, 33);
        group.init(6, false, 92, 12);
        group.init(7, false, 92, 53);
        // At most three stacks are shown. Any beyond the third are ignored, and fewer leave the
        // later slots empty; for example, a length of 2 fills slots 5 and 6 only.
        int outputlen = Math.min(3, outputs.length);
        for(int i = 0; i < outputlen; i++){
            group.set(5 + i, outputs[i]);
        }
    }
}
