/*
 * Tracks the two multipliers of an efficiency upgrade, upgrade and fine, which grow linearly with
 * the installed module count inherited from CommonUpgradeModule. Both start at 1.0 through clear,
 * calculate rebuilds them from the per-module defaults, and the NBT methods save and restore them.
 */
package unnamed;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.util.StringUtil;

public class EfficiencyModule extends CommonUpgradeModule {
	private double upgrade;
	private double fine;

	public EfficiencyModule() {
		this(DefaultValues.efficiencyUpdateMultiplier, DefaultValues.speedUpdateFine, 3);
	}

	public EfficiencyModule(double upgradeDefault, double fineDefault, int maxCount) {
		super(UpgradeRegistry.upgradeTypesByName.get(StringUtil.IdWithKey("borealisexpansion", "efficiency")), upgradeDefault, fineDefault, maxCount);
		// Sets both multipliers to 1.0 before any calculate call, so a new module reports no
		// effect.
		clear();
	}

	/**
	 * Each installed module adds its default once: defaultUpgrade 0.25 and count 2 give upgrade
	 * 1.0 + 0.25 * 2 = 1.5.
	 */
	public void calculate() {
		this.upgrade = 1.0D + this.defaultUpgrade * this.count;
		this.fine = 1.0D + this.defaultFine * this.count;
	}

	@Override
	public void clear() {
		this.upgrade = 1.0D;
		this.fine = 1.0D;
		super.clear();
	}

	public NBTTagCompound writeToNbt() {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74780_a("upgrade", this.upgrade);
		tag.func_74780_a("fine", this.fine);
		return tag;
	}

	/**
	 * Restores the stored multipliers as they are, without recomputing from count; a later
	 * calculate call replaces them.
	 */
	public void readFromNbt(NBTTagCompound tag) {
		this.upgrade = tag.func_74769_h("upgrade");
		this.fine = tag.func_74769_h("fine");
	}

	public double getUpgrade() {
		return this.upgrade;
	}

	public double getFine() {
		return this.fine;
	}
}
