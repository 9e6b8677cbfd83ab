// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: the upgrade item; its metadata is the UpgradeType id.
package ru.nikitavov.starngelib.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.core.upgrade.UpgradeTypeHandler;

public class ItemUpgrade extends Item {
    public ItemUpgrade(CreativeTabs tab) {
        func_77627_a(true);
        func_77656_e(0);
        if (tab != null) func_77637_a(tab);
    }

    /** The type of an upgrade stack of modId, null for anything else. */
    public static UpgradeType getUpgradeType(ItemStack stack, String modId) {
        if (stack == null || stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemUpgrade)) return null;
        return UpgradeTypeHandler.getTypeById(modId, stack.func_77960_j());
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return super.func_77667_c(stack) + "." + stack.func_77960_j();
    }
}
