/*
 * Upgrade module of the grindstone type that turns its count into a total upgrade and fine,
 * defaulting to 15 and 0.5 per unit with a limit of 3. calculate derives both totals from count,
 * clear zeroes them before the base reset, and only the two totals go to and come from NBT.
 */
package unnamed;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.util.StringUtil;

public class GrindstoneUpgradeModule extends CommonUpgradeModule {
    private int upgradeAmount;
    private double fineAmount;

    public GrindstoneUpgradeModule() {
        this(15, 0.5, 3);
    }

    public GrindstoneUpgradeModule(int upgrade, double fine, int limit) {
        super(UpgradeRegistry.upgradeTypesByName.get(StringUtil.IdWithKey("borealisexpansion", "grindstone")), upgrade, fine, limit);
    }

    @Override
    public void calculate() {
        // The per-unit upgrade is truncated to int before multiplying: with count 2 and the
        // defaults this gives 30 and a fine of 1.0.
        upgradeAmount = this.count * (int) defaultUpgrade;
        fineAmount = this.count * defaultFine;
    }

    @Override
    public void clear() {
        upgradeAmount = 0;
        fineAmount = 0;

        super.clear();
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound compound = new NBTTagCompound();

        compound.func_74780_a("upgrade", upgradeAmount);
        compound.func_74780_a("fine", fineAmount);

        return compound;
    }

    @Override
    public void readFromNbt(NBTTagCompound compound) {
        this.upgradeAmount = compound.func_74762_e("upgrade");
        this.fineAmount = compound.func_74769_h("fine");
    }

    public double getUpgradeAmount() {
        return this.upgradeAmount;
    }

    public double getFineAmount() {
        return this.fineAmount;
    }
}
