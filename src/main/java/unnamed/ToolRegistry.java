package unnamed;

public class ToolRegistry {
    public static Tier bareTool;
    public static Tier pickaxe;
    public static Tier spade;
    public static Tier axe;
    public static Tier hammer;
    public static Tier extra;


    public static void registerTools() {
        bareTool = register( new BareTool( ModBlocks.matrixBase));
        pickaxe = register( new UpgradeItem( ModBlocks.matrixCoil, "pickaxe", ChargeTypes.CHARGE));
        spade = register( new UpgradeItem( ModBlocks.matrixGlass, "spade"));
        axe = register( new UpgradeItem( ModBlocks.matrixBlade, "axe"));
        hammer = register( new AreaTool( ModBlocks.matrixHead, "hammer"));
        extra = register( new CoreTool( ModBlocks.matrixCore));
    }

    private static Tier register(Tier block) {
        Registrar.register( block);
        return block;
    }

}
