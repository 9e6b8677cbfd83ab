/*
 * Upgrade item whose refresh adds extra-yield and crystallize upgrades, plus the sieve upgrade
 * only when mod "exnihilocreatio" is loaded, then re-adds each entry of the current upgrades
 * array.
 */
package unnamed;

import net.minecraft.item.Item;

public class ExtraUpgradeItem extends UpgradeItem
{
    public ExtraUpgradeItem(Item upgradeRegisterItem, String name){
        super(upgradeRegisterItem, name);
    }

    @Override
    protected void refreshUpgrades() {
        addItemUpgrade(Upgrades.EXTRA_YIELD);
        addItemUpgrade(Upgrades.CRYSTALLIZE);
        if(ModLoadedCache.isModLoaded("exnihilocreatio")){
            addItemUpgrade(Upgrades.EXNIHILO_SIEVE);
        }
        ItemUpgrade[] currentUpgrades = upgrades;
        for(ItemUpgrade upgrade : currentUpgrades){
            addItemUpgrade(upgrade);
        }
    }


}
