/*
 * Registers JEI categories and recipes for every upgrade in the registry, one fuel-upgrade and one
 * grindstone-upgrade category each, and collects their ids for the upgrade screen's click area and
 * the dark leaves catalyst.
 */
package unnamed;

import java.util.ArrayList;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.integration.jei.category.FuelCategory;

public class JeiIntegration {

    public static void registerCategories(IRecipeCategoryRegistration registry, IGuiHelper helper){
        for (UpgradeManager tier : UpgradeRegistry.getUpgrades()){
            registry.addRecipeCategories(new FuelUpgradeCategory(helper, tier.getItem().getStack(), tier.getName()));
            registry.addRecipeCategories(new GrindstoneUpgradeCategory(helper, tier.getItem().getStack(), tier.getName()));
        }
    }

    public static void registerRecipes(IModRegistry registry){
        ArrayList<String> categories = new ArrayList<>();
        for (UpgradeManager tier : UpgradeRegistry.getUpgrades()){
            String id = FuelUpgradeCategory.uidOf(tier);
            categories.add(id);
            registry.addRecipes(tier.getTiers(), id);
            registry.handleRecipes(UpgradeStackHolder.class, UpgradeRecipeWrapper::new, id);

            String id2 = GrindstoneUpgradeCategory.uidOf(tier);
            categories.add(id2);
            registry.addRecipes(tier.getItemUpgrades(), id2);
            // The factory captures the current tier, so each grindstone wrapper is tied to the
            // upgrade whose category holds it.
            registry.handleRecipes(ItemUpgrade.class, (recipe) -> new GrindstoneRecipeWrapper(tier, recipe), id2);
        }
        registry.addRecipeClickArea(AbstractUpgradeScreen.class, 96, 16, 14, 14, categories.toArray(new String[0]));

        // The dark fuel id is added after the click-area array is built, so only the dark leaves
        // catalyst also covers the dark fuel category.
        categories.add(FuelCategory.getId(FuelTypes.darkFuel));
        registry.addRecipeCatalyst(new ItemStack(ModBlocks.darkLeaves), categories.toArray(new String[0]));
    }

}
