// Stand-in for JEI 4.x API (1.12): the item stack slots of a recipe layout.
package mezz.jei.api.gui;

import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup extends IGuiIngredientGroup<ItemStack> {
    void init(int slotIndex, boolean input, int xPosition, int yPosition);
}
