// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: an upgrade that is either installed or not.
package ru.nikitavov.starngelib.api.common.upgradeModule;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.core.upgrade.UpgradeTypeHandler;

public class BooleanUpgradeModule extends CommonUpgradeModule {
    private final String modId;
    private final String typeName;
    private boolean active;

    public BooleanUpgradeModule(String modId, String typeName) {
        super(UpgradeTypeHandler.getType(modId, typeName), 0, 0, 1);
        this.modId = modId;
        this.typeName = typeName;
    }

    @Override
    public UpgradeType getType() {
        if (type == null) type = UpgradeTypeHandler.getType(modId, typeName);
        return type;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public void calculate() {
        active = count > 0;
    }

    @Override
    public void clear() {
        active = false;
        super.clear();
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74757_a("active", active);
        return tag;
    }

    @Override
    public void readFromNbt(NBTTagCompound tag) {
        active = tag.func_74767_n("active");
    }
}
