package unnamed;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public class ItemUpgradeWrapper implements IRecipeWrapper {
    private final UpgradeManager tier;
    private final ItemUpgrade upgrade;

    public ItemUpgradeWrapper(UpgradeManager tier, ItemUpgrade upgrade) {
        this.tier = tier;
        this.upgrade = upgrade;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        List<ItemStack> inputs = new ArrayList<>();
        inputs.add(upgrade.getItemStack());
        inputs.add(tier.getItem().getStack());
        ingredients.setInputs(VanillaTypes.ITEM, inputs);
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        minecraft.field_71466_p.func_175065_a(I18n.func_135052_a(upgrade.getRequirement().getName()), 24, 2, -1, true);
        minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.grindstone.tip.chance", upgrade.getBonus()), 24, 19, -1, true);
        minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.grindstone.tip.maxLevel", upgrade.getMaxLevel()), 24, 28, -1, true);
    }
}
