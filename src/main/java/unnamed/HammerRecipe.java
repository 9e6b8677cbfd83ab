/*
 * An ItemUpgrade preset whose tip is always GrindstoneTips.hammerLuckTip, fixed by the
 * constructor.
 */
package unnamed;

import net.minecraft.item.ItemStack;

public class HammerRecipe extends ItemUpgrade {
    public HammerRecipe(ItemStack stack, int count, int ticks, int energy) {
        super(stack, count, ticks, energy, GrindstoneTips.hammerLuckTip);
    }
}
