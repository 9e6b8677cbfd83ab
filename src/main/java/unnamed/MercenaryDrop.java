/*
 * An ItemUpgrade drop entry that always carries the mercenary grindstone tip.
 */
package unnamed;

import net.minecraft.item.ItemStack;

public class MercenaryDrop extends ItemUpgrade {

    public MercenaryDrop(ItemStack variant, int minCount, int maxCount, int chance) {
        super(variant, minCount, maxCount, chance, GrindstoneTips.mercenaryTip);
    }
}
