/*
 * Upgrade module whose capacity is a base value plus a per-upgrade amount times the installed
 * count. Both numbers are saved to and restored from NBT.
 */
package unnamed;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.util.StringUtil;

public class EnergyCapacityModule extends CommonUpgradeModule {
    protected int defaultCapacity;
    protected int capacity;

    public EnergyCapacityModule() {
        this(DefaultValues.defaultEnergyAmount, 10000, 3);
    }

    public EnergyCapacityModule(int maxEnergy, int capacity, int maxSize) {
        // The upgrade type is looked up by the capacityEnergy id. The given capacity goes to the
        // parent constructor, so the capacity field stays 0 until calculate runs.
        super(UpgradeRegistry.upgradeTypesByName.get(StringUtil.IdWithKey("borealisexpansion", "capacityEnergy")), capacity, 0.0, maxSize);
        this.defaultCapacity = maxEnergy;
    }

    @Override
    public void calculate() {
        // Example: base 50000, defaultUpgrade 10000 and count 3 give 80000; the cast drops any
        // fraction.
        capacity = (int) (defaultCapacity + defaultUpgrade * count);
    }

    @Override
    public void clear() {
        capacity = 0;
        super.clear();
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound nbt = new NBTTagCompound();

        nbt.func_74780_a("defaultCapacity", defaultCapacity);
        nbt.func_74780_a("capacity", capacity);

        return nbt;
    }

    @Override
    public void readFromNbt(NBTTagCompound nbt) {
        defaultCapacity = nbt.func_74762_e("defaultCapacity");
        capacity = nbt.func_74762_e("capacity");
    }

    public int getCapacity() {
        return capacity;
    }
}
