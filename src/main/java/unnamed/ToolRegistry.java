/*
 * Holds six shared UpgradeManager references that stay null until registerTools builds each one
 * and runs it through register. Calling registerTools again replaces them all with new instances.
 */
package unnamed;

public class ToolRegistry {
    public static UpgradeManager bareTool;
    public static UpgradeManager pickaxe;
    public static UpgradeManager spade;
    public static UpgradeManager axe;
    public static UpgradeManager hammer;
    public static UpgradeManager extra;


    public static void registerTools() {
        bareTool = register( new WitherSlayerUpgrade( ModContent.witherSlayer));
        pickaxe = register( new UpgradeItem( ModContent.matrixCoil, "pickaxe", Upgrades.CHARGE));
        spade = register( new UpgradeItem( ModContent.matrixGlass, "spade"));
        axe = register( new UpgradeItem( ModContent.treeFeller, "axe"));
        hammer = register( new ExtraUpgradeItem( ModContent.matrixAlloy, "hammer"));
        extra = register( new SwordUpgrade( ModContent.matrixCore));
    }

    /**
     * Calls update once and returns the same object, so construction and update fit in one
     * assignment.
     */
    private static UpgradeManager register(UpgradeManager block) {
        block.update();
        return block;
    }

}
