/*
 * Tracks a fluid capacity upgrade: calculate derives the current capacity from a base amount plus
 * the upgrade count, clear resets it, and the NBT methods save and restore both values. capacity
 * stays zero until calculate runs, so it must be called again after the upgrade count changes.
 */
package unnamed;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.util.StringUtil;

public class CapacityUpgradeModule extends CommonUpgradeModule {

    private int defaultCapacity;
    private int capacity;

    public CapacityUpgradeModule() {
        this(DefaultValues.defaultFluidAmount, 10000, 3);
    }

    public CapacityUpgradeModule(int defaultCapacity, int maxUpgrades, int baseUpgradeCount) {
        super(UpgradeRegistry.upgradeTypesByName.get(StringUtil.IdWithKey("borealisexpansion", "capacityFluid")), maxUpgrades, 0.0, baseUpgradeCount);
        this.defaultCapacity = defaultCapacity;
    }

    public void calculate() {
        // Worked example: a base of 1000, an increment of 500 and 3 upgrades give 1000 + 1500 =
        // 2500; the sum is truncated to an int.
        capacity = (int) (defaultCapacity + defaultUpgrade * count);
    }

    @Override
    public void clear() {
        capacity = 0;
        super.clear();
    }

    public NBTTagCompound writeToNbt() {
        NBTTagCompound compound = new NBTTagCompound();
        compound.func_74780_a("defaultCapacity", defaultCapacity);
        compound.func_74780_a("capacity", capacity);
        return compound;
    }

    public void readFromNbt(NBTTagCompound compound) {
        defaultCapacity = compound.func_74762_e("defaultCapacity");
        capacity = compound.func_74762_e("capacity");
    }

    public int getCapacity() {
        return capacity;
    }
}
