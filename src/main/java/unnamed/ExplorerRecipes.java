package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * The explorer-world recipes: dark crystal (the matter of no world) becomes the matter of the world the
 * machine stands in, as {@link DarkMatterType} pairs each matter with its {@link WorldVariant}.
 */
public class ExplorerRecipes {

    private static List<ExplorerRecipe> all;

    public static List<ExplorerRecipe> getAll() {
        if (all == null) {
            List<ExplorerRecipe> recipes = new ArrayList<>();
            ItemStack crystal = new ItemStack(ModBlocks.matterBlock, 1, DarkMatterType.DARK_CRYSTAL.getMeta());
            for (DarkMatterType type : DarkMatterType.values()) {
                if (type == DarkMatterType.DARK_CRYSTAL) continue;
                recipes.add(new ExplorerRecipe(type.getWorldType().getRegistryKey(), crystal,
                        new ItemStack(ModBlocks.matterBlock, 1, type.getMeta())));
            }
            all = recipes;
        }
        return all;
    }

    public static boolean containsStack(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        for (ExplorerRecipe recipe : getAll()) {
            ItemStack input = recipe.getInput();
            if (input.func_77973_b() == stack.func_77973_b() && input.func_77960_j() == stack.func_77960_j()) return true;
        }
        return false;
    }

    public static ExplorerRecipe getRecipe(String worldKey) {
        for (ExplorerRecipe recipe : getAll()) {
            if (recipe.getWorldKey().equals(worldKey)) return recipe;
        }
        return null;
    }
}
