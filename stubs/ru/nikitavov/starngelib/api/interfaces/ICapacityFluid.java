// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: tile whose fluid capacity follows its upgrades.
package ru.nikitavov.starngelib.api.interfaces;

import ru.nikitavov.starngelib.core.component.UpgradeComponent;

public interface ICapacityFluid {
    UpgradeComponent getUpgradeComponent();
}
