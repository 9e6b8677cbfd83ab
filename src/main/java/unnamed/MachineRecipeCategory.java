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

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public class MachineRecipeCategory implements IRecipeCategory<DropTierRecipeWrapper> {
    public static final String UID = "borealisexpansion:wither_slayer_drop";

    public static final int WIDTH = 164;
    public static final int SLOT_Y = 18;
    public static final int DROPS_X = 30;
    public static final int PADDING = 4;

    private final IDrawableStatic background;
    private final IDrawable icon;

    public MachineRecipeCategory(IGuiHelper guiHelper) {
        background = guiHelper.createBlankDrawable(WIDTH, 40);
        icon = guiHelper.createDrawableIngredient(new ItemStack(ModContent.witherSlayer));
    }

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
        return new ItemStack(ModContent.witherSlayer).func_82833_r();
    }

    @Override
    public String getModName() {
        return "\u00a76Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, DropTierRecipeWrapper recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup stacks = recipeLayout.getItemStacks();
        stacks.init(0, true, PADDING, SLOT_Y);
        stacks.set(0, ingredients.getInputs(VanillaTypes.ITEM).get(0));

        int x = DROPS_X + Minecraft.func_71410_x().field_71466_p.func_78256_a(I18n.func_135052_a("gui.borealisexpansion:wither_slayer.drops")) + PADDING;
        List<List<ItemStack>> outputs = ingredients.getOutputs(VanillaTypes.ITEM);
        for (int i = 0; i < outputs.size(); i++) {
            stacks.init(i + 1, false, x + 18 * i, SLOT_Y);
            stacks.set(i + 1, outputs.get(i));
        }
        stacks.addTooltipCallback(recipeWrapper);
    }
}
