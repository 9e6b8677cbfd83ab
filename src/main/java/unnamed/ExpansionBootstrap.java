package unnamed;

public class ExpansionBootstrap {
    public static void registerAll() {
        ItemRegistry.register();
        ExpansionRecipeRegistry.registerDefaultRecipes();
        BlockRecipeRegistry.registerRecipes();
        ExpansionLevels.rebuild();
        ItemValueRegistry.registerDefaults();
        DimensionExpansions.registerAll();
        ShopStackRegistry.init();
        ProcessingMachine.StackRecipeRegistry.registerDefaults();
    }
}
