package unnamed;

import mezz.jei.api.IGuiHelper;

import net.minecraft.item.ItemStack;

public class FuelUpgradeCategory extends UpgradeCategory<UpgradeRecipeWrapper> {
    public static final String UID_PREFIX = "borealisexpansion:fuelUpgrade";

    public FuelUpgradeCategory(IGuiHelper guiHelper, ItemStack tool, String name) {
        super(guiHelper, tool, UID_PREFIX + "_" + name);
    }

    public static String uidOf(UpgradeManager tier) {
        return UID_PREFIX + "_" + tier.getName();
    }
}
