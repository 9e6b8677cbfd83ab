package unnamed;

public class ExpansionTypes extends StatHolder {

    public FirstKind[] getFirstKinds() {
        return FirstKind.values();
    }

    public StarTier[] getStarTiers() {
        return StarTier.values();
    }

    @Override
    public UpgradeKey[] getUpgradeKeys() {
        return getStarTiers();
    }

    @Override
    public StatKey[] getStatKeys() {
        return getFirstKinds();
    }

}
