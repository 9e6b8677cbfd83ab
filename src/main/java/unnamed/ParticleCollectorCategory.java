/*
 * JEI recipe category that shows each ParticleCollectorWrapper on a 128x64 region of its own
 * texture, with the dark casing block as its icon. JEI calls setRecipe, which delegates to
 * layoutItems. layoutItems places the single input at slot 0 and lays the outputs out in a grid
 * four slots wide. The wrapper is also registered as the tooltip callback for every slot.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.jetbrains.annotations.NotNull;

@ParametersAreNonnullByDefault
public class ParticleCollectorCategory implements IRecipeCategory<ParticleCollectorWrapper>{

    public static final String UID = "borealisexpansion:matrix_of_construction";

    private final IDrawableStatic background;
    private final IDrawable icon;

    public ParticleCollectorCategory(IGuiHelper helper) {
        background = helper.createDrawable(new ResourceLocation(
                "borealisexpansion", "textures/gui/jei/jei_matrix_of_construction.png"), 0,0,128,64);
        icon = helper.createDrawableIngredient(new ItemStack(ModBlocks.darkCasing));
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
        // Looks up the title through the client translation table, so the key needs an entry in
        // the language files.
        return I18n.func_135052_a("category.matrix_of_construction.name");
    }

    @Override
    public String getModName() {
        // The leading section-sign code applies Minecraft text formatting to the mod name.
        return "\u00a76Borealis Expansion";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    public void layoutItems(IRecipeLayout layout, @NotNull ParticleCollectorWrapper wrapper, IIngredients ingredients) {
        IGuiItemStackGroup itemStacks = layout.getItemStacks();
        itemStacks.addTooltipCallback(wrapper);
        // Slot 0 is the only input slot, so output slot indices start at 1.
        itemStacks.init(0, true, 4, 23);
        itemStacks.set(0, wrapper.getRecipe().getInput());
        List<List<ItemStack>> outputs = ingredients.getOutputs(VanillaTypes.ITEM);
        for (int i = 0; i < outputs.size(); i++) {
            // Column is i%4 and row is i/4, spaced 20 pixels apart; for example, output i=5 lands
            // at column 1, row 1, which is (66, 23).
            itemStacks.init(i + 1, false, 46 + (i % 4) * 20, 3 + (i / 4) * 20);
            itemStacks.set(i + 1, outputs.get(i));
        }
    }

    @Override
    public int getSortingOrder() {
        return 400;
    }

    @Override
    public void setRecipe(IRecipeLayout layout, @NotNull ParticleCollectorWrapper wrapper, IIngredients ingredients) {
        layoutItems(layout, wrapper, ingredients);
    }
}
