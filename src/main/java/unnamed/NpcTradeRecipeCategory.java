/*
 * Shows a JEI category with up to four NPC trades on one background, each trade a row of two input
 * slots and one output slot. setRecipe lays out twelve slots and then fills them from the
 * wrapper's entries.
 */
package unnamed;

import javax.annotation.Nonnull;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

public class NpcTradeRecipeCategory implements IRecipeCategory<TraderExpansion> {

    public static final String UID = "borealisexpansion:npc_trade";

    protected static final int originX = 54;
    protected static final int originY = 43;

    private final IDrawableStatic background;
    private final IDrawableStatic icon;

    public NpcTradeRecipeCategory(IGuiHelper guiHelper) {
        // The background is the 165×120 region at the texture's top-left corner.
        background = guiHelper.createDrawable(new ResourceLocation("borealisexpansion", "textures/gui/jei/npc_trade.png"), 0, 0, 165, 120);
        icon = guiHelper.drawableBuilder(new ResourceLocation("borealisexpansion", "textures/item/benefit_charm_sample_user.png"), 0, 0, 16, 16).setTextureSize(16, 16).build();
    }

    @Nonnull
    @Override
    public String getUid() {
        return UID;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Nonnull
    @Override
    public String getTitle() {
        return I18n.func_135052_a("gui.borealisexpansion.npc_trade");
    }

    @Override
    public String getModName() {
        return "\u00a76Borealis Expansion";
    }

    @Nonnull
    @Override
    public IDrawable getBackground() {
        return background;
    }

    public void setItems(@Nonnull IRecipeLayout recipeLayout, @Nonnull TraderExpansion recipeWrapper, @Nonnull IIngredients ingredients) {

        // The 4×4 grid skips column 2, so each row gets three consecutive indices. Columns 0 and 1
        // are inputs, and column 3 is the output, shifted 6 pixels further right. For row 1,
        // column 3, the index is 5 and the slot sits at x = 54 + 54 + 6 = 114, y = 43 + 18 = 61.
        int index = 0;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                if (col != 2) {
                    int sx = col > 2 ? 6 : 0;
                    recipeLayout.getItemStacks().init(index++, col != 3, originX + 18 * col + sx, originY + 18 * row);
                }
            }
        }

        // Only the first four entries are shown. Each entry's inputs start at row*3, and its
        // output always goes to row*3 + 2.
        for (int row = 0; row < Math.min(recipeWrapper.getEntries().size(), 4); row++) {
            NpcTradeEntry entry = recipeWrapper.getEntries().get(row);
            for (int i = 0; i < entry.getInputs().size(); i++) {
                recipeLayout.getItemStacks().set(row*3 + i, entry.getInputs().get(i));
            }
            recipeLayout.getItemStacks().set(row*3 + 2, entry.getOutput());
        }
    }

    @Override
    public int getSortingOrder() {
        return 350;
    }

    @Override
    public void setRecipe(@Nonnull IRecipeLayout recipeLayout, @Nonnull TraderExpansion recipeWrapper, @Nonnull IIngredients ingredients) {
        this.setItems(recipeLayout, recipeWrapper, ingredients);
    }

}
