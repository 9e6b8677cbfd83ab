// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: the upgrade modules of a tile, counted from its upgrade inventory.
package ru.nikitavov.starngelib.core.component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.item.ItemUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

/**
 * update() (when the upgrade inventory changes, not while the tile loads): every module is cleared, gets the count
 * of upgrade items of its type in the upgrade inventory (at most its stack size) and recalculates; then the tile's
 * reloadUpgrade() applies the result.
 */
public class UpgradeComponent extends ru.nikitavov.starngelib.api.common.component.BaseComponent {
    private final TileWithUpgrade tile;
    private final List<CommonUpgradeModule> modules = new ArrayList<>();
    private UpgradeInventory inventory;
    private boolean updating;

    public UpgradeComponent(TileWithUpgrade tile) {
        super(tile);
        this.tile = tile;
    }

    public void initUpgrades(CommonUpgradeModule... modules) {
        this.modules.clear();
        this.modules.addAll(Arrays.asList(modules));
    }

    public void initInventory(UpgradeInventory inventory) {
        this.inventory = inventory;
    }

    public List<CommonUpgradeModule> getModules() {
        return modules;
    }

    public UpgradeType[] getUpgradeTypes() {
        List<UpgradeType> types = new ArrayList<>();
        for (CommonUpgradeModule module : modules) {
            if (module.getType() != null && !types.contains(module.getType())) types.add(module.getType());
        }
        return types.toArray(new UpgradeType[0]);
    }

    public CommonUpgradeModule getModule(UpgradeType type) {
        if (type == null) return null;
        for (CommonUpgradeModule module : modules) {
            if (type.equals(module.getType())) return module;
        }
        return null;
    }

    public void update() {
        if (updating) return;
        updating = true;
        try {
            for (CommonUpgradeModule module : modules) module.clear();
            if (inventory != null) {
                for (int i = 0; i < inventory.getSlots(); i++) {
                    ItemStack stack = inventory.getStackInSlot(i);
                    CommonUpgradeModule module = getModule(ItemUpgrade.getUpgradeType(stack, inventory.getModId()));
                    if (module != null) module.setCount(Math.min(module.getStackSize(), module.getCount() + stack.func_190916_E()));
                }
            }
            for (CommonUpgradeModule module : modules) module.calculate();
            tile.reloadUpgrade();
            tile.setChanged(true);
        } finally {
            updating = false;
        }
    }

    /** Each module's own NBT and its count (loading restores them as saved, without recounting). */
    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = super.writeToNbt();
        for (int i = 0; i < modules.size(); i++) {
            NBTTagCompound moduleTag = modules.get(i).writeToNbt();
            tag.func_74782_a("module" + i, moduleTag == null ? new NBTTagCompound() : moduleTag);
            tag.func_74768_a("count" + i, modules.get(i).getCount());
        }
        return tag;
    }

    @Override
    public void readFromNbt(NBTTagCompound tag) {
        super.readFromNbt(tag);
        for (int i = 0; i < modules.size(); i++) {
            if (!tag.func_74764_b("module" + i)) continue;
            modules.get(i).readFromNbt(tag.func_74775_l("module" + i));
            modules.get(i).setCount(tag.func_74762_e("count" + i));
        }
    }
}
