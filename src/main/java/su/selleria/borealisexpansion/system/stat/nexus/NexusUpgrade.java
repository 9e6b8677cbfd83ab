package su.selleria.borealisexpansion.system.stat.nexus;

import unnamed.UpgradeType;

@lombok.AllArgsConstructor
public enum NexusUpgrade implements UpgradeType {

    ;

    private final int tiers;

    @Override
    public int getTiers() {
        return tiers;
    }
}
