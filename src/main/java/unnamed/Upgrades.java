package unnamed;

public class Upgrades {
    public static final ItemUpgrade UPGRADE_ONE = null;
    public static final ItemUpgrade AUGMENTED_FUEL = null;
    public static final ItemUpgrade UPGRADE_THREE = null;
    public static final ItemUpgrade CRYSTALLIZE = null;
    public static final ItemUpgrade CHARGE = null;
    public static final ItemUpgrade PULVERIZE = null;
    public static final ItemUpgrade SPEED = null;
    public static final ItemUpgrade FORTUNE = null;
    public static final ItemUpgrade WITHER_SLAYER = null;
    public static final ItemUpgrade EXTRA_YIELD = null;
    public static final ItemUpgrade EXNIHILO_SIEVE = null;
}
