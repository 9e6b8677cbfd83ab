/*
 * A level category under the UID, whose output for each BankLevelRecipe is that recipe's stack;
 * the superclass receives a darkSoil stack and a localization key.
 */
package unnamed;

import mezz.jei.api.IGuiHelper;

import net.minecraft.item.ItemStack;

public class OneBankLevelsCategory extends AbstractLevelSearchCategory<BankLevelRecipe> {

    public static final String UID = "borealisexpansion:one_bank_levels";
    public static final int WIDTH = 130 + 5;

    public OneBankLevelsCategory(IGuiHelper helper) {
        super(helper, UID, WIDTH, 60, new ItemStack(ModBlocks.darkSoil), "category.one_bank_levels.name");
    }

    @Override
    protected ItemStack getRecipeOutput(BankLevelRecipe recipe) {
        return recipe.getStack();
    }
}
