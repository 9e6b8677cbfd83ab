/*
 * Item upgrade recipe that passes its input, experience, enchants and damage along with the
 * vampirism grindstone tip.
 */
package unnamed;

import net.minecraft.item.ItemStack;

public class VampirismRecipe extends ItemUpgrade {

	public VampirismRecipe(ItemStack input, int experience, int enchants, int damage) {
		super(input, experience, enchants, damage, GrindstoneTips.vampirismTip);
	}

}
