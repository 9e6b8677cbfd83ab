/*
 * Defines one JEI recipe category: a 106x26 background cut from the top-left of one texture, and
 * an animated flame taken from the strip to its right. Each ExpansionRecipeWrapper fills one input
 * slot and one output slot.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

@ParametersAreNonnullByDefault
public class ExpansionJeiCategory implements IRecipeCategory<ExpansionRecipeWrapper> {
    /**
     * JEI matches recipes and catalysts to a category by this string.
     */
    public static final String UID = "borealisexpansion:one_furnace";
    private final IDrawableStatic background;
    private final IDrawableAnimated flame;

    public ExpansionJeiCategory(IGuiHelper helper) {
        final ResourceLocation location = new ResourceLocation(ModInfo.MOD_ID, "textures/gui/jei/one_furnace.png");
        this.background = helper.createDrawable(location, 0, 0, 106, 26);

        // The flame frame is 12x16 at u=106, played over 50 ticks and revealed from the left.
        this.flame = helper.drawableBuilder(location, 106, 0, 12, 16).buildAnimated(50, IDrawableAnimated.StartDirection.LEFT, false);
    }

    @Override
    public String getUid() {
        return UID;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("category.one_furnace.name");
    }

    @Override
    public String getModName() {
        return ModInfo.MOD_NAME;
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public void drawExtras(Minecraft minecraft) {
        // Drawn at 47,5 relative to the background, between the input at x 22 and the output at x
        // 66.
        flame.draw(minecraft, 47, 5);
    }

    public void setRecipeItems(IRecipeLayout layout, ExpansionRecipeWrapper recipe, IIngredients ingredients) {
        IGuiItemStackGroup itemStackGroup = layout.getItemStacks();
        // Slot 0 is an input at 22,4 and slot 1 an output at 66,4; the recipe's inputs and output
        // fill them.
        itemStackGroup.init(0, true, 22,4);
        itemStackGroup.set(0,recipe.getInputs());

        itemStackGroup.init(1, false, 66, 4);
        itemStackGroup.set(1,recipe.getOutput());
    }

    @Override
    public void setRecipe(IRecipeLayout layout, ExpansionRecipeWrapper recipeWrapper, IIngredients ingredients) {
        this.setRecipeItems(layout,recipeWrapper, ingredients);
    }
}
