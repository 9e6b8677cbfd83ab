/*
 * Abstract hook applying an enhancement given player, container stack, upgrade holder, menu entry
 * and removed flag.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class UpgradeEnhancer {

  public abstract void applyEnhancement(
      EntityPlayer player,
      ItemStack container,
      UpgradeStackHolder holder,
      MenuEntry type,
      boolean removed);
}
