/*
 * Sets up upgrades for a sword item under the "sword" key: refreshItemUpgrades registers four
 * matrix gem variants with sixteen values each, refreshUpgrades enables four upgrades, and
 * createTier wraps each tier in an EnergyStackHolder.
 */
package unnamed;

import java.util.ArrayList;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class SwordUpgrade extends UpgradeManager {

  public SwordUpgrade(Item item) {
    super(item, "sword");
  }

  @Override
  public void addNbtTooltip(UpgradeManager item, NBTTagCompound crystalData, ArrayList<String> tooltip) {}

  @Override
  protected UpgradeStackHolder createTier(ItemStack stack, int level) {
    return new EnergyStackHolder(this.item, stack, this.getTierData(), level);
  }

  @Override
  protected void refreshItemUpgrades() {
    // Each call takes a gem stack (meta 0 to 3) and sixteen numbers; within each list the values
    // never increase, and later gems start lower, e.g. 98 down to 87 for meta 0 but 70 down to 5
    // for meta 3.
    addTiers(
        new ItemStack(ModContent.matrixGem, 1, 0),
        98,
        98,
        98,
        98,
        95,
        95,
        95,
        95,
        92,
        92,
        92,
        92,
        87,
        87,
        87,
        87);
    addTiers(
        new ItemStack(ModContent.matrixGem, 1, 1),
        85,
        85,
        85,
        85,
        80,
        80,
        80,
        80,
        75,
        75,
        75,
        75,
        70,
        70,
        70,
        70);
    addTiers(
        new ItemStack(ModContent.matrixGem, 1, 2),
        80,
        65,
        65,
        65,
        60,
        60,
        60,
        60,
        55,
        55,
        55,
        55,
        50,
        50,
        50,
        50);
    addTiers(
        new ItemStack(ModContent.matrixGem, 1, 3),
        70,
        35,
        35,
        35,
        35,
        35,
        30,
        30,
        30,
        30,
        25,
        25,
        25,
        20,
        10,
        5);
  }

  @Override
  protected void refreshUpgrades() {
    this.addItemUpgrade(Upgrades.PULVERIZE);
    this.addItemUpgrade(Upgrades.SPEED);
    this.addItemUpgrade(Upgrades.FORTUNE);
    this.addItemUpgrade(Upgrades.CRYSTALLIZE);
  }
}
