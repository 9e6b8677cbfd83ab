/*
 * JEI category that lists OneFurnaceStat entries through AbstractLevelSearchCategory, passing its
 * own UID, width 135, 60, a darkGem icon and a name key. Each entry's output is the stat's own
 * stack.
 */
package unnamed;

import mezz.jei.api.IGuiHelper;

import net.minecraft.item.ItemStack;

public class OneFurnaceLevelsCategory extends AbstractLevelSearchCategory<OneFurnaceStat> {
    public static final String UID = "borealisexpansion:one_furnace_levels";

    public static final int WIDTH = 135;

    public OneFurnaceLevelsCategory(IGuiHelper helper) {
        super(helper, UID, WIDTH, 60,
                new ItemStack(ModBlocks.darkGem),
                "category.one_furnace_levels.name");
    }

    @Override
    protected ItemStack getRecipeOutput(OneFurnaceStat recipe) {
        return recipe.getStack();
    }
}
