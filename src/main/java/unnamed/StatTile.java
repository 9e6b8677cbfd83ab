package unnamed;

import su.selleria.borealisexpansion.system.stat.base.implementation.StatUpgradeStorage;

public interface StatTile {
    StatUpgradeStorage<?, ?> getStatHolder();
}
