// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: inventory of upgrade items; a change recalculates the tile's upgrades.
package ru.nikitavov.starngelib.util.itemutil.inventory;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.core.component.UpgradeComponent;
import ru.nikitavov.starngelib.item.ItemUpgrade;

/** Takes upgrade items of modId whose type the tile has a module for, up to that module's stack size. */
public class UpgradeInventory extends CommonInventory {
    private final String modId;
    private final TileWithUpgrade tile;

    public UpgradeInventory(String modId, int size, TileWithUpgrade tile) {
        super(size, true, true, true, true);
        this.modId = modId;
        this.tile = tile;
    }

    public String getModId() {
        return modId;
    }

    @Override
    public boolean isItemAllowed(int slot, ItemStack stack) {
        if (!super.isItemAllowed(slot, stack)) return false;
        UpgradeType type = ItemUpgrade.getUpgradeType(stack, modId);
        if (type == null) return false;
        UpgradeComponent component = tile == null ? null : tile.getUpgradeComponent();
        return component == null || component.getModule(type) != null;
    }

    @Override
    public int getSlotLimit(int slot) {
        ItemStack stack = getStackInSlot(slot);
        UpgradeComponent component = tile == null ? null : tile.getUpgradeComponent();
        if (!stack.func_190926_b() && component != null) {
            CommonUpgradeModule module = component.getModule(ItemUpgrade.getUpgradeType(stack, modId));
            if (module != null) return module.getStackSize();
        }
        return super.getSlotLimit(slot);
    }

    @Override
    protected int getStackLimit(int slot, ItemStack stack) {
        UpgradeComponent component = tile == null ? null : tile.getUpgradeComponent();
        if (component != null) {
            CommonUpgradeModule module = component.getModule(ItemUpgrade.getUpgradeType(stack, modId));
            if (module != null) return Math.min(module.getStackSize(), stack.func_77976_d());
        }
        return super.getStackLimit(slot, stack);
    }

    @Override
    protected void onContentsChanged(int slot) {
        super.onContentsChanged(slot);
        if (tile == null || tile.isLoading()) return;
        UpgradeComponent component = tile.getUpgradeComponent();
        if (component != null) component.update();
    }
}
