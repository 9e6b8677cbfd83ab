// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: inventory tile with upgrade modules.
package ru.nikitavov.starngelib.api.tile;

import ru.nikitavov.starngelib.core.component.UpgradeComponent;

/** Subclasses call upgradeComponent.initUpgrades(...) and initInventory(...); reloadUpgrade() applies new values. */
public class TileWithUpgrade extends TileWithInventory {
    protected final UpgradeComponent upgradeComponent = addComponent(new UpgradeComponent(this));

    public TileWithUpgrade() {
    }

    public UpgradeComponent getUpgradeComponent() {
        return upgradeComponent;
    }

    /** Called after the modules were recounted. */
    public void reloadUpgrade() {
    }
}
