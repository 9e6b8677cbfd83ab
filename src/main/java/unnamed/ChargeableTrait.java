/*
 * Gives a Tinkers' Construct tool trait that sometimes heals the tool while a player carries it.
 * The trait is registered under "bexp_chargeable" in a cyan colour. Each update returns early when
 * world.field_72995_K is set or the holder is not a player. Otherwise it rolls a random chance and
 * may heal the stack by HEAL_AMOUNT.
 */
package unnamed;

import java.awt.Color;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import slimeknights.tconstruct.library.traits.AbstractTrait;
import slimeknights.tconstruct.library.utils.TagUtil;
import slimeknights.tconstruct.library.utils.TinkerUtil;
import slimeknights.tconstruct.library.utils.ToolHelper;

public class ChargeableTrait extends AbstractTrait {

  public static final ChargeableTrait INSTANCE = new ChargeableTrait();

  private static final int CHARGE_TICKS = 40;
  private static final int HEAL_AMOUNT = 5;

  public static final int COLOR = new Color(0x00, 0xDA, 0xFF).getRGB();

  public ChargeableTrait() {
    super(
      "bexp_chargeable", COLOR
    );
  }

  @Override
  public void onUpdate(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
    super.onUpdate(stack, world, entity, itemSlot, isSelected);

    if (world.field_72995_K) {
      return;
    }

    if (!(entity instanceof EntityPlayer)) {
      return;
    }

    // nextInt(800) returns zero about once in 800 calls, so a heal is tried on roughly one update
    // in 800.
    if (random.nextInt(CHARGE_TICKS * 20) > 0) {
      return;
    }

    // A heal needs the stack to be neither the selected slot nor the stack from func_184607_cu,
    // and its tag must list the "ecological" trait.
    if (!isSelected && ((EntityPlayer) entity).func_184607_cu() != stack) {
      if (!TinkerUtil.hasTrait(TagUtil.getTagSafe(stack), "ecological")) {
        return;
      }
      ToolHelper.healTool(stack, HEAL_AMOUNT, ((EntityPlayer) entity));
    }
  }
}
