package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class EmptyEnhancement extends EnhancementBase {

    @Override
    public void applyEnhancement(final EntityPlayer player,
                                 final ItemStack enhancement,
                                 final UpgradeStackHolder holder,
                                 final UpgradeEffect effect,
                                 final boolean isPlayer) {

    }
}
