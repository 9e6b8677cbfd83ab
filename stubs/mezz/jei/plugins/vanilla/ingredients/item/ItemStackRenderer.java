// Stand-in for JEI 4.x (1.12) internal: the item stack slot renderer (draws nothing here).
package mezz.jei.plugins.vanilla.ingredients.item;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import mezz.jei.api.ingredients.IIngredientRenderer;

public class ItemStackRenderer implements IIngredientRenderer<ItemStack> {
    @Override
    public void render(Minecraft minecraft, int xPosition, int yPosition, ItemStack ingredient) {
    }
}
