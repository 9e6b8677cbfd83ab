/*
 * An upgrade module that turns an installed module count into speed and fine multipliers. The
 * multipliers start at 1 and are rebuilt from the count by calculate. Saving writes the computed
 * multipliers, not the count, and reading restores them directly.
 */
package unnamed;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.util.StringUtil;

public class SpeedUpgradeModule extends CommonUpgradeModule {

    private double speedMultiplier;
    private double fineMultiplier;

    public SpeedUpgradeModule() {
        // Default strengths come from DefaultValues, with up to 3 modules per stack.
        this(DefaultValues.speedUpdateMultiplier, DefaultValues.speedUpdateFine, 3);
    }

    public SpeedUpgradeModule(double upgrade, double fine, int stackSize) {
        super(UpgradeRegistry.upgradeTypesByName.get(StringUtil.IdWithKey("borealisexpansion", "speed")), upgrade, fine, stackSize);
        // Starts both multipliers at 1, the neutral value, until calculate runs.
        clear();
    }

    @Override
    public void calculate() {
        // Grows linearly: with an upgrade of 0.25 and a count of 3 this gives 1.75.
        speedMultiplier = 1 + defaultUpgrade * count;
        fineMultiplier = 1 + defaultFine * count;
    }

    @Override
    public void clear() {
        speedMultiplier = 1;
        fineMultiplier = 1;

        // Multipliers are reset before the base state is cleared.
        super.clear();
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74780_a("upgrade", speedMultiplier);
        tag.func_74780_a("fine", fineMultiplier);
        return tag;
    }

    @Override
    public void readFromNbt(NBTTagCompound nbt) {
        speedMultiplier = nbt.func_74769_h("upgrade");
        fineMultiplier = nbt.func_74769_h("fine");
    }

    public double getSpeedMultiplier() {
        return speedMultiplier;
    }

    public double getFineMultiplier() {
        return fineMultiplier;
    }
}
