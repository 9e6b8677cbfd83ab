/*
 * Holds the two multipliers of the accuracy upgrade. calculate derives them from the base upgrade
 * and fine values and the installed count, and clear resets both to 1. The NBT methods save and
 * restore the derived values under the keys "upgrade" and "fine".
 */
package unnamed;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.util.StringUtil;

public class AccuracyUpgradeModule extends CommonUpgradeModule {

    private double upgradeMultiplier;
    private double fineMultiplier;

    public AccuracyUpgradeModule() {
        this(DefaultValues.efficiencyUpdateMultiplier, DefaultValues.speedUpdateFine, 1);
    }

    public AccuracyUpgradeModule(double upgrade, double fine, int count) {
        super(UpgradeRegistry.upgradeTypesByName.get(StringUtil.IdWithKey("borealisexpansion", "accuracy")), upgrade, fine, count);
        clear();
    }

    @Override
    public void calculate() {
        // Math.min caps the count at 1, so extra modules add nothing: with a base of 0.5, counts 1
        // and 3 both give 1.5, and a count of 0 gives 1.
        this.upgradeMultiplier = 1D + (defaultUpgrade * Math.min(1, count));
        this.fineMultiplier = 1D + (defaultFine * Math.min(1, count));
    }

    @Override
    public void clear() {
        upgradeMultiplier = 1D;
        fineMultiplier = 1D;
        super.clear();
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound compound = new NBTTagCompound();
        compound.func_74780_a("upgrade", upgradeMultiplier);
        compound.func_74780_a("fine", fineMultiplier);
        return compound;
    }

    @Override
    public void readFromNbt(NBTTagCompound compound) {
        // The saved multipliers are restored as they are, not recalculated, and a missing key
        // reads as 0.
        this.upgradeMultiplier = compound.func_74769_h("upgrade");
        this.fineMultiplier = compound.func_74769_h("fine");
    }

    public double getUpgradeMultiplier() {
        return upgradeMultiplier;
    }

    public double getFineMultiplier() {
        return fineMultiplier;
    }
}
