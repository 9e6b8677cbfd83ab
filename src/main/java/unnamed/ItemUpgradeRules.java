package unnamed;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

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
        NBTTagCompound tag = NBTTagCompoundHelper.ensureTagCompound(stack).func_74775_l("accurate");
        return tag.func_74760_g(upgrade.getRequirement().getId()) < upgrade.getMaxLevel();
    }

    public static void applyItemUpgrade(ItemStack stack, ItemStack catalyst) {
        ItemUpgrade upgrade = findUpgrade(stack, catalyst);
        if (upgrade == null) return;
        NBTTagCompound tag = NBTTagCompoundHelper.getOrCreateCompoundTag(NBTTagCompoundHelper.ensureTagCompound(stack), "accurate");
        String id = upgrade.getRequirement().getId();
        tag.func_74776_a(id, tag.func_74760_g(id) + 1);
    }
}
