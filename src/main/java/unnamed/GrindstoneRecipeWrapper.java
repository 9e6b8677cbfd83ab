/*
 * Supplies one grindstone upgrade recipe to JEI: getIngredients reports two input stacks, drawInfo
 * writes text lines about the recipe's requirement, bonus, per-level value and maximum level, and
 * getTooltipStrings returns the requirement's tags when the pointer is inside a fixed area. The
 * recipe and upgrade manager are set at construction and exposed through getters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.ContourComponent;

public class GrindstoneRecipeWrapper implements IRecipeWrapper {
    private final UpgradeManager upgrade;
    /**
     * Shared by every instance; getTooltipStrings tests the mouse position against it through
     * isBound.
     */
    private static final ContourComponent.Square  iconArea = new ContourComponent.Square(128,0,11,11);
    private final ItemUpgrade recipe;

    public GrindstoneRecipeWrapper(UpgradeManager upgrade,ItemUpgrade recipe){
        this.upgrade = upgrade;
        this.recipe = recipe;
    }
    @Override
    public void getIngredients(IIngredients ingredients) {

        // Order is fixed: the recipe's stack first, then the upgrade item's stack; both go in as
        // inputs and no output is set here.
        final ArrayList<ItemStack> list = new ArrayList<>();
        list.add(recipe.getItemStack());
        list.add(upgrade.getItem().getStack());
        ingredients.setInputs(VanillaTypes.ITEM,list);
    }


    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight,
                         int mouseX, int mouseY) {
        // Each line is drawn at x 24 with its own y (-2, 6, 20, 28) so they stack; the y 20 line
        // appears only under the condition below.
        minecraft.field_71466_p.func_175065_a(I18n.func_135052_a(recipe.getRequirement().getName()), 24, -2,  0xFFFFFFFF,true);
        minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.grindstone.tip.chance", recipe.getBonus()), 24, 6,  0xFFFFFFFF,true);
        if(!recipe.getRequirement().isEnabled()) //IF LEVEL PRE-LEVEL ADD
            minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.grindstone.tip.perLevel", recipe.getPerLevel())
                    +(recipe.getRequirement().isVisible()?"%":""), 24, 20,  0xFFFFFFFF,true);
        minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.grindstone.tip.maxLevel", recipe.getMaxLevel()), 24, 28,  0xFFFFFFFF,true);
    }
    @Override
    public List<String> getTooltipStrings(int mouseX, int mouseY) {

        // Outside the area an empty list is returned; inside, each tag is passed through I18n in
        // the requirement's order.
        if(iconArea.isBound(mouseX, mouseY)){
            final ArrayList<String> list = new ArrayList<>();
            for(String s:recipe.getRequirement().getTags())
                list.add(I18n.func_135052_a(s));
            return list;
        }
        return Collections.emptyList();
    }
    public ItemUpgrade getRecipe(){
        return recipe;
    }
    public UpgradeManager getUpgrade(){
        return upgrade;
    }
}
