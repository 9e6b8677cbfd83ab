/*
 * Pairs an item stack with a maximum energy, handled entirely by DropVariant.
 */
package unnamed;

import net.minecraft.item.ItemStack;

public class EnergyItem extends DropVariant {
    public EnergyItem(ItemStack stack, double maxEnergy) {
        super(stack, maxEnergy);
    }
}
