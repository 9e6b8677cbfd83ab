/*
 * Stateless upgrade module looked up by the borealisexpansion autoSharpen key; it is active
 * whenever the inherited count is above zero.
 */
package unnamed;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.util.StringUtil;

public class AutoSharpenUpgrade extends CommonUpgradeModule {
    public AutoSharpenUpgrade() {
        super(UpgradeRegistry.upgradeTypesByName.get(StringUtil.IdWithKey("borealisexpansion", "autoSharpen")), 0, 0, 1);
    }

    @Override
    public void calculate() {
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public NBTTagCompound writeToNbt() {
        // There are no fields to save, so an empty tag is written and readFromNbt ignores its
        // input.
        return new NBTTagCompound();
    }

    @Override
    public void readFromNbt(NBTTagCompound nbtTagCompound) {
    }

    public boolean isActive() {
        return count > 0;
    }
}
