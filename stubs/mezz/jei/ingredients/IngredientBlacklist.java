// Stand-in for JEI 4.x (1.12) internal: the ingredients hidden from the list (item stacks match by item and damage).
package mezz.jei.ingredients;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import mezz.jei.api.ingredients.IIngredientBlacklist;

public class IngredientBlacklist implements IIngredientBlacklist {
    private final List<Object> blacklist = new ArrayList<>();

    @Override
    public <V> void addIngredientToBlacklist(V ingredient) {
        if (!isIngredientBlacklisted(ingredient)) {
            blacklist.add(ingredient);
        }
    }

    @Override
    public <V> boolean isIngredientBlacklisted(V ingredient) {
        for (Object entry : blacklist) {
            if (matches(entry, ingredient)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(Object entry, Object ingredient) {
        if (entry instanceof ItemStack && ingredient instanceof ItemStack) {
            return ((ItemStack) entry).func_77969_a((ItemStack) ingredient);
        }
        return entry.equals(ingredient);
    }
}
