/*
 * Holds mutable static tuning values shared by machines and tools. ConfigManager.loadMainConfig
 * overwrites most of them, so those initializers apply only before it runs. auctionEnabled is not
 * read there and starts as false.
 */
package unnamed;

public class DefaultValues {
    public static int defaultEnergyAmount = 10000;
    public static int defaultFluidAmount = 10000;

    public static int creatingEnergyPerTick = 10;

    public static double speedUpdateMultiplier = 2;
    public static double speedUpdateFine = 2;
    public static double efficiencyUpdateMultiplier = 0.4;
    public static double efficiencyUpdateFine = 0.4;

    public static double capacityEnergyUpdate = 1000;
    public static double capacityFluidUpdate = 10000;

    public static int starUpgradeMultiplier = 10;
    public static int starUpgradeFine = 20;


    public static int luckStoneChanceFirst = 10;
    public static int luckStoneChanceSecond = 20;
    public static int luckStoneChanceThird = 30;

    public static boolean enableFastbreak = true;
    public static boolean shouldRefactorEnergy = true;
    public static boolean auctionEnabled;
}
