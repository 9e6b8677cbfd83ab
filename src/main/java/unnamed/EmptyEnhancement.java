/*
 * An upgrade enhancer whose applyEnhancement does nothing, so applying it leaves the player,
 * holder and effect unchanged.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class EmptyEnhancement extends UpgradeEnhancer {

    @Override
    public void applyEnhancement(final EntityPlayer player,
                                 final ItemStack enhancement,
                                 final UpgradeStackHolder holder,
                                 final MenuEntry effect,
                                 final boolean isPlayer) {

    }
}
