package unnamed;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

public final class ItemUpgradeRules {

    private ItemUpgradeRules() {
    }

    private static ItemUpgrade findUpgrade(ItemStack stack, ItemStack catalyst) {
        UpgradeManager set = UpgradeRegistry.findSet(stack);
        return set == null ? null : set.itemUpgradesByItem.get(catalyst);
    }

    public static boolean canApplyUpgrade(ItemStack stack, ItemStack catalyst) {
        ItemUpgrade upgrade = findUpgrade(stack, catalyst);
        if (upgrade == null || !UpgradeHelper.acceptsUpgrade(stack, upgrade.getRequirement())) return false;
        return upgrade.getLevel(stack) < upgrade.getMaxLevel();
    }

    public static void applyItemUpgrade(ItemStack stack, ItemStack catalyst) {
        ItemUpgrade upgrade = findUpgrade(stack, catalyst);
        if (upgrade == null) return;
        upgrade.applyNbt(NBTTagCompoundHelper.ensureTagCompound(stack), upgrade.getLevel(stack) + 1);
    }
}
