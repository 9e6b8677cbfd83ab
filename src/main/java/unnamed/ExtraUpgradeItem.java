package unnamed;

import net.minecraft.item.Item;

public class ExtraUpgradeItem extends UpgradeItem
{
    public ExtraUpgradeItem(Item upgradeRegisterItem, String name){
        super(upgradeRegisterItem, name);
    }

    @Override
    protected void refreshUpgrades() {
        addItemUpgrade(UpgradeRegistry.EXTRA_YIELD);
        addItemUpgrade(UpgradeRegistry.CRYSTALLIZE);
        if(ModLoadedCache.isModLoaded("exnihilocreatio")){
            addItemUpgrade(UpgradeRegistry.EXNIHILO_SIEVE);
        }
        ItemUpgrade[] currentUpgrades = upgrades;
        for(ItemUpgrade upgrade : currentUpgrades){
            addItemUpgrade(upgrade);
        }
    }


}
