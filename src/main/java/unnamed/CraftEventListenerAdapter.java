package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class CraftEventListenerAdapter {

    public void onGrind(EntityPlayerMP player, ItemStack recipe, UpgradeStackHolder upgradeHolder, ItemUpgrade itemUpgrade, boolean holder) {
    }
}
