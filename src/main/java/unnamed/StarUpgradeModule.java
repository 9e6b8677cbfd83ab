/*
 * Upgrade module of the star type whose upgrade and fine values scale linearly with the installed
 * count. The computed values, not the count, are what get saved to and loaded from NBT.
 */
package unnamed;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.util.StringUtil;

public class StarUpgradeModule extends CommonUpgradeModule {
	
	private double upgradeValue;
	private double fineValue;
	
	public StarUpgradeModule() {
		// Uses the DefaultValues multiplier and fine with a maximum of 3.
		this(DefaultValues.starUpgradeMultiplier, DefaultValues.starUpgradeFine, 3);
	}
	
	public StarUpgradeModule(double upgrade, double fine, int max) {
		// The upgrade type is looked up in UpgradeRegistry by the id formed from the mod id and
		// "star" each time a module is constructed.
		super(UpgradeRegistry.upgradeTypesByName.get(StringUtil.IdWithKey("borealisexpansion", "star")), upgrade, fine, max);
	}
	
	@Override
	public void calculate() {
		// Example: count 2 with a defaultUpgrade of 0.5 gives an upgradeValue of 1.0.
		this.upgradeValue = count * defaultUpgrade;
		this.fineValue = count * defaultFine;
	}
	
	@Override
	public void clear() {
		this.upgradeValue = 0;
		this.fineValue = 0;
		
		super.clear();
	}
	
	@Override
	public NBTTagCompound writeToNbt() {
		NBTTagCompound compound = new NBTTagCompound();
		compound.func_74780_a("upgrade", upgradeValue);
		compound.func_74780_a("fine", fineValue);
		return compound;
	}
	
	@Override
	public void readFromNbt(NBTTagCompound compound) {
		// The loaded values are used directly; calculate is not rerun here, so they stay as saved
		// until the next calculate call.
		this.upgradeValue = compound.func_74769_h("upgrade");
		this.fineValue = compound.func_74769_h("fine");
	}
	
	public double getUpgradeValue() {
		return upgradeValue;
	}
	
	public double getFineValue() {
		return fineValue;
	}
}
