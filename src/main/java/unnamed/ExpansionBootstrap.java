/*
 * Runs each registry's setup in one fixed sequence, filling item entries, several recipe sets,
 * levels, item values and expansions.
 */
package unnamed;

public class ExpansionBootstrap {
    public static void registerAll() {
        ItemEntryRegistry.init();
        ExpansionRecipeRegistry.registerDefaultRecipes();
        BlockRecipeRegistry.registerRecipes();
        LevelRegistry.rebuild();
        ItemValueRegistry.registerDefaults();
        ExpansionRegistry.registerAll();
        MixerRecipeRegistry.registerDefaults();
        DragonFarmTile.Recipes.registerDefaults();
    }
}
