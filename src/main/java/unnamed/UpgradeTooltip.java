/*
 * Item upgrade that passes its counts and tier to the parent together with the default grindstone
 * tip.
 */
package unnamed;

import net.minecraft.item.ItemStack;

public class UpgradeTooltip extends ItemUpgrade {

    public UpgradeTooltip(ItemStack stack, int upgrades, int online, int tier) {
        super(stack, upgrades, online, tier, GrindstoneTips.DEFAULT_TIP);
    }
}
