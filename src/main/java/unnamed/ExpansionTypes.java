/*
 * Binds StatHolder to two enums, returning every WitherFarmType constant as the stats and every
 * StarTier constant as the upgrades through each enum's values() array.
 */
package unnamed;

public class ExpansionTypes extends StatHolder<WitherFarmType, StarTier> {

    public WitherFarmType[] getFirstKinds() {
        return WitherFarmType.values();
    }

    public StarTier[] getStarTiers() {
        return StarTier.values();
    }

    @Override
    public StarTier[] getUpgrades() {
        return getStarTiers();
    }

    @Override
    public WitherFarmType[] getStats() {
        return getFirstKinds();
    }

}
