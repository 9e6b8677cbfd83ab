// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: an upgrade a machine accepts: its type, per-item values and how many items count.
package ru.nikitavov.starngelib.api.common.upgradeModule;

import net.minecraft.nbt.NBTTagCompound;

/** UpgradeComponent.update(): clear(), count = installed items of the type (at most stackSize), calculate(). */
public abstract class CommonUpgradeModule {
    protected UpgradeType type;
    protected final double defaultUpgrade;
    protected final double defaultFine;
    protected final int stackSize;
    protected int count;

    public CommonUpgradeModule(UpgradeType type, double defaultUpgrade, double defaultFine, int stackSize) {
        this.type = type;
        this.defaultUpgrade = defaultUpgrade;
        this.defaultFine = defaultFine;
        this.stackSize = stackSize;
    }

    public UpgradeType getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = Math.max(0, Math.min(stackSize, count));
    }

    /** Most items of this type that count. */
    public int getStackSize() {
        return stackSize;
    }

    /** Derives the module's values from count. */
    public abstract void calculate();

    /** Back to no upgrades installed. */
    public void clear() {
        count = 0;
    }

    public abstract NBTTagCompound writeToNbt();

    public abstract void readFromNbt(NBTTagCompound tag);
}
