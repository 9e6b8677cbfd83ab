/*
 * An ItemUpgrade that always passes GrindstoneTips.STACK, forwarding its other arguments
 * unchanged.
 */
package unnamed;

import net.minecraft.item.ItemStack;

public class TipStack extends ItemUpgrade {

    public TipStack(ItemStack stack, int repairAmount,int xpCost, int color) {
        super(stack, repairAmount,xpCost, color, GrindstoneTips.STACK);
    }

}
