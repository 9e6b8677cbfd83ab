/*
 * Connects the mod's machines and data to JEI by declaring recipe categories, giving each category
 * its recipe list and a wrapper factory, marking the stacks that act as catalysts, and mapping
 * regions of the mod's machine GUIs to categories so a click there opens JEI. Every step is linked
 * by the category UID strings, so a recipe list, handler, catalyst or click area only shows up
 * under a category registered with the same UID. The register and onRuntimeAvailable callbacks
 * save the ingredient registry, the blacklist and the runtime in static fields, which other code
 * reads through the static getters.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.ISubtypeRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.gui.IAdvancedGuiHandler;
import mezz.jei.api.ingredients.IIngredientBlacklist;
import mezz.jei.api.ingredients.IIngredientRegistry;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.gui.CustomGui;
import ru.nikitavov.starngelib.integration.jei.category.FuelCategory;

/**
 * JEI finds and instantiates this class through the annotation. Everything it saves goes into
 * static fields, so the getters work without a reference to the instance.
 */
@JEIPlugin
public class BorealisJeiPlugin implements IModPlugin {

	/**
	 * Null until JEI calls onRuntimeAvailable, which comes after registration, so callers of
	 * getJeiRuntime must handle null during loading.
	 */
	@Nullable
	private static IJeiRuntime jeiRuntime;

	/**
	 * Assigned at the start of register; before JEI reaches that callback, getIngredientRegistry
	 * returns null.
	 */
	@Nullable
	private static IIngredientRegistry ingredientRegistry;

	/**
	 * Assigned in register alongside the ingredient registry and read through
	 * getIngredientBlacklist2, which returns null before that.
	 */
	@Nullable
	private static IIngredientBlacklist ingredientBlacklist;

	@Override
	public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
		BorealisJeiPlugin.jeiRuntime = jeiRuntime;
	}

	@Nullable
	public static IJeiRuntime getJeiRuntime() {
		return BorealisJeiPlugin.jeiRuntime;
	}

	@Nullable
	public static IIngredientRegistry getIngredientRegistry() {
		return BorealisJeiPlugin.ingredientRegistry;
	}

	@Nullable
	public static IIngredientBlacklist getIngredientBlacklist2() {
		return BorealisJeiPlugin.ingredientBlacklist;
	}

	/**
	* Register the template item's subtypes so that JEI tells its variants apart by their template.
	*
	* @param subtypeRegistry The SubTypeRegistry instance
	*/
	@Override
	public void registerItemSubtypes(ISubtypeRegistry subtypeRegistry) {
		// The string the interpreter returns becomes the subtype key. Stacks whose MapKeycard
		// templates differ therefore appear as separate JEI entries, and stacks with equal
		// templates merge into one.
		subtypeRegistry.registerSubtypeInterpreter(ModContent.expeditionTemplate, (stack) -> {
			String s = MapKeycard.getTemplate(stack);
			return s.isEmpty() ? "" : s;
		});
	}

	/**
	 * Register the categories handled by this plugin
	 * @param registration The category registry to register categories with
	 */
	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		// One gui helper from JEI is shared by every category constructed below and by
		// JeiIntegration.
		IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
		// Each category's UID is what the strings in register point at. If a category is left out
		// here, its recipes, catalysts and click areas have nothing to attach to.
		registration.addRecipeCategories(
			new MixerRecipeCategory(guiHelper),
			new DarkFurnaceJeiCategory(guiHelper),
			new WashingRecipeCategory(guiHelper),
			new CollectorCategory(guiHelper),
			new DrillRecipeCategory(guiHelper),
			new DublicatorRecipeCategory(guiHelper),
			new ExpansionRecipeCategory(guiHelper),
			new DragonFarmRecipeCategory(guiHelper),
			new OneBankLevelsCategory(guiHelper),
			new ParticleCollectorCategory(guiHelper),
			new AnimaNexusLevelsCategory(guiHelper),
			new NpcTradeRecipeCategory(guiHelper),
			new ExpansionJeiCategory(guiHelper),
			new OneFurnaceLevelsCategory(guiHelper),
			new AnimaNexusCategory(guiHelper),
			new PulverizerRecipeCategory(guiHelper),
			new MatrixOfDestructionCategory(guiHelper),
			new MachineRecipeCategory(guiHelper)
		);
		// Further categories come from JeiIntegration, using the same registration and gui helper.
		JeiIntegration.registerCategories(registration, guiHelper);
	}

	/**
	 * Register the recipe handlers, and register the recipes.
	 * @param registry The registry to use for registering the recipe
	 */
	@Override
	public void register(IModRegistry registry) {
		// Both references are stored before anything else in this method, so the getters return
		// them from this point on.
		BorealisJeiPlugin.ingredientRegistry = registry.getIngredientRegistry();
		BorealisJeiPlugin.ingredientBlacklist = registry.getJeiHelpers().getIngredientBlacklist();

		// ADD RECIPES ==========

		registry.addRecipes(MixerRecipeRegistry.recipes, "borealisexpansion:mixer");
		// Each addRecipes call pairs a collection with a category UID. JEI picks the wrapper
		// factory by the element's class, so that class must match the one passed to handleRecipes
		// for the same UID below.
		registry.addRecipes(ExpansionRecipeRegistry.recipes, "borealisexpansion:washing");
		registry.addRecipes(ExpansionRegistry.expansions, "borealisexpansion:collector");
		registry.addRecipes(BlockRecipeRegistry.recipes, "borealisexpansion:drill");
		registry.addRecipes(FurnaceRecipeRegistry.recipes, "borealisexpansion:dark_furnace");
		registry.addRecipes(ItemValueRegistry.valueList, "borealisexpansion:dublicator");
		registry.addRecipes(ExplorerRecipes.getAll(), "borealisexpansion:explorerworld");
		registry.addRecipes(MatrixOfConstructionRecipe.REGISTRY.values(), "borealisexpansion:matrix_of_construction");
		registry.addRecipes(RecipeMatrixOfDestruction.recipesByInput.values(), "borealisexpansion:matrix_of_destruction");
		registry.addRecipes(OneFurnaceRecipe.getRecipes(), "borealisexpansion:one_furnace");
		registry.addRecipes(FurnaceStatLevel.createAll(), "borealisexpansion:one_furnace_levels");
		registry.addRecipes(PulverizerRegistry.collectRecipes(), "borealisexpansion:one_pulverizer");
		registry.addRecipes(BankStatEntry.loadAll(), "borealisexpansion:one_bank_levels");
		registry.addRecipes(NexusUpgradeTier.loadAll(), "borealisexpansion:anima_nexus_levels");
		registry.addRecipes(ProductionRecipe.defaultRecipes(), "borealisexpansion:anima_nexus_production");
		registry.addRecipes(DropTier.getTiers(), "borealisexpansion:wither_slayer_drop");


		// ADD RECIPE HANDLERS ==========

		registry.handleRecipes(RecipeMixer.class, recipe -> new MixerRecipeWrapper(recipe), "borealisexpansion:mixer");
		// Each lambda is called once per recipe of the given class filed under that UID, and turns
		// it into the wrapper that the category lays out and draws.
		registry.handleRecipes(RecipeEntry.class, recipe -> new RecipeWrapper(recipe), "borealisexpansion:washing");
		registry.handleRecipes(Expansion.class, recipe -> new CollectorRecipeWrapper(recipe), "borealisexpansion:collector");
		registry.handleRecipes(MachineRecipe.class, recipe -> new DrillRecipeWrapper(recipe), "borealisexpansion:drill");
		registry.handleRecipes(FurnaceRecipe.class, recipe -> new DarkFurnaceRecipeWrapper(recipe), "borealisexpansion:dark_furnace");
		registry.handleRecipes(ItemValue.class, recipe -> new DublicatorRecipeWrapper(recipe), "borealisexpansion:dublicator");
		registry.handleRecipes(ExplorerRecipe.class, recipe -> new ExplorerRecipeWrapper(recipe), "borealisexpansion:explorerworld");
		registry.handleRecipes(MatrixOfConstructionRecipe.class, recipe -> new ParticleCollectorWrapper(recipe), "borealisexpansion:matrix_of_construction");
		registry.handleRecipes(RecipeMatrixOfDestruction.class, recipe -> new MatrixOfDestructionRecipeWrapper(recipe), "borealisexpansion:matrix_of_destruction");
		registry.handleRecipes(OneFurnaceRecipe.class, recipe -> new ExpansionRecipeWrapper(recipe), "borealisexpansion:one_furnace");
		registry.handleRecipes(FurnaceStatLevel.class, recipe -> new OneFurnaceStat(recipe), "borealisexpansion:one_furnace_levels");
		registry.handleRecipes(PulverizerRegistry.class, recipe -> new ItemListRecipeWrapper(recipe), "borealisexpansion:one_pulverizer");
		registry.handleRecipes(BankStatEntry.class, recipe -> new BankLevelRecipe(recipe), "borealisexpansion:one_bank_levels");
		registry.handleRecipes(NexusUpgradeTier.class, recipe -> new AnimaNexusStat(recipe), "borealisexpansion:anima_nexus_levels");
		registry.handleRecipes(ProductionRecipe.class, recipe -> new ProductionRecipeWrapper(recipe), "borealisexpansion:anima_nexus_production");
		registry.handleRecipes(DropTier.class, recipe -> new DropTierRecipeWrapper(recipe), "borealisexpansion:wither_slayer_drop");


		// ADD MACHINES ON CATEGORIES INDICATORS ==========

		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkFurnace), "borealisexpansion:mixer");
		// A catalyst stack is shown beside its category, and looking up the stack's uses lists
		// that category. One stack can serve several categories, as darkGem and darkChest do
		// below.
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkStone), "borealisexpansion:washing");
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.enderMatterBlock), "borealisexpansion:collector");
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkMatterBlock), "borealisexpansion:drill");
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkMatterOre), "borealisexpansion:dark_furnace");
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkPlate), "borealisexpansion:dublicator");
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkPortal), "borealisexpansion:explorerworld");
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkCasing), "borealisexpansion:matrix_of_construction");
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkPanel), "borealisexpansion:matrix_of_destruction");
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkGem), "borealisexpansion:one_furnace");
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkGem), "borealisexpansion:one_furnace_levels");
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkDust), "borealisexpansion:one_pulverizer");
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkSoil), "borealisexpansion:one_bank_levels");
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkChest), "borealisexpansion:anima_nexus_levels");
		registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkChest), "borealisexpansion:anima_nexus_production");
		registry.addRecipeCatalyst(new ItemStack(ModContent.witherSlayer), "borealisexpansion:wither_slayer_drop");
		// The flag is read once, while registering, so changing it later does not add or remove
		// the wither farm catalyst until JEI registers again.
		if (FeatureFlags.isWitherFarmEnabled())
			registry.addRecipeCatalyst(new ItemStack(ModBlocks.witherFarmBlock), "borealisexpansion:wither_slayer_drop");


		// Click areas in the machine GUIs that open the matching recipe categories

		registry.addRecipeClickArea(MixerGui.class, 70, 39, 23, 11, "borealisexpansion:mixer", FuelCategory.getId(FuelTypes.darkFuel));
		// The arguments are x, y, width and height relative to the GUI's top left, followed by the
		// UIDs to open. The two mixer areas span x 70 to 93 and x 113 to 136, both at y 39 to 50.
		// Either one opens the mixer category together with the darkFuel fuel category.
		registry.addRecipeClickArea(MixerGui.class, 113, 39, 23, 11, "borealisexpansion:mixer", FuelCategory.getId(FuelTypes.darkFuel));
		// With no extra UID given, clicking here opens only the washing category.
		registry.addRecipeClickArea(WashingGui.class, 136, 14, 18, 60, "borealisexpansion:washing");
		registry.addRecipeClickArea(GuiParticleCollector.class, 73, 15, 60, 39, "borealisexpansion:collector", FuelCategory.getId(FuelTypes.darkFuel));
		registry.addRecipeClickArea(EnergyMachineGui.class, 92, 39, 22, 11, "borealisexpansion:dark_furnace", FuelCategory.getId(FuelTypes.darkFuel));
		registry.addRecipeClickArea(FluidContainerGui.class, 91, 13, 24, 36, "borealisexpansion:drill", FuelCategory.getId(FuelTypes.darkFuel));
		registry.addRecipeClickArea(DuplicatorGui.class, 80, 35, 45, 17, "borealisexpansion:dublicator", FuelCategory.getId(FuelTypes.diarkFuel));
		registry.addRecipeClickArea(ExplorerGui.class, 87, 27, 32, 32, "borealisexpansion:explorerworld", FuelCategory.getId(FuelTypes.darkFuel));
		registry.addRecipeClickArea(GuiMatrixOfConstruction.class, 70, 30, 66, 28, "borealisexpansion:matrix_of_construction", FuelCategory.getId(FuelTypes.darkFuel));
		registry.addRecipeClickArea(MatrixOfDestructionGui.class, 70, 30, 66, 28, "borealisexpansion:matrix_of_destruction", FuelCategory.getId(FuelTypes.darkFuel));
		registry.addRecipeClickArea(DragonFarmGui.class, 106, 39, 23, 11, "borealisexpansion:dragonfarm", FuelCategory.getId(FuelTypes.diarkFuel));
		// FurnaceScreen and PulverizerGui use the same 18 by 18 area at 71, 84, each in its own
		// screen.
		registry.addRecipeClickArea(FurnaceScreen.class, 71, 84, 18, 18, "borealisexpansion:one_furnace");
		registry.addRecipeClickArea(PulverizerGui.class, 71, 84, 18, 18, "borealisexpansion:one_pulverizer");

		// Both of these calls receive the registry directly. No call above adds recipes under the
		// dragonfarm UID that the DragonFarmGui click area names.
		JeiIntegration.registerRecipes(registry);
		DragonFarmRecipeCategory.register(registry);

		// JEI asks this handler which ingredient is under the mouse on CustomGui screens.
		registry.addAdvancedGuiHandlers(new IAdvancedGuiHandler<CustomGui>() {
			@Override
			public Class<CustomGui> getGuiContainerClass() {
				return CustomGui.class;
			}

			// Over a stat slot, JEI is shown the stack of the GUI's template slot
			@Nullable
			@Override
			public Object getIngredientUnderMouse(CustomGui guiContainer, int mouseX, int mouseY) {
				// The lookup runs only when a StatUpgradeSlot is hovered. The loop returns the
				// stack of the first UpgradeSlot found through field_147002_h.field_75151_b. The
				// result is null when another slot is hovered or when no UpgradeSlot exists, and
				// mouseX and mouseY are not used.
				if (guiContainer.getSlotUnderMouse() instanceof StatUpgradeSlot)
					for (Slot slot : guiContainer.field_147002_h.field_75151_b)
						if (slot instanceof UpgradeSlot)
							return slot.func_75211_c();
				return null;
			}
		});

		// This handler exists for the tab area; its ingredient lookup adds nothing.
		registry.addAdvancedGuiHandlers(new IAdvancedGuiHandler<GuiMercenaries>() {
			@Override
			public Class<GuiMercenaries> getGuiContainerClass() {
				return GuiMercenaries.class;
			}

			// The tab rectangles are reported as extra GUI area, so JEI keeps its overlay out of
			// the tabs.
			@Override
			public List<Rectangle> getGuiExtraAreas(GuiMercenaries tabbedGui) {
				return tabbedGui.getTabBounds();
			}

			// Returning null means this handler never supplies an ingredient on GuiMercenaries
			// screens.
			@Nullable
			@Override
			public Object getIngredientUnderMouse(GuiMercenaries guiContainer, int mouseX, int mouseY) {
				return null;
			}
		});

	}
}
