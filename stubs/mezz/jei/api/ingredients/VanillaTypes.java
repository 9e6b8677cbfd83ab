// Stand-in for JEI 4.x API (1.12): the ingredient types of vanilla Minecraft.
package mezz.jei.api.ingredients;

import net.minecraft.item.ItemStack;

import mezz.jei.api.recipe.IIngredientType;

public final class VanillaTypes {
    public static final IIngredientType<ItemStack> ITEM = () -> ItemStack.class;

    private VanillaTypes() {
    }
}
