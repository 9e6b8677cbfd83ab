// Stand-in for CraftTweaker 4 (1.12): a script ingredient.
package crafttweaker.api.item;

import java.util.List;

public interface IIngredient {
    int getAmount();

    List<IItemStack> getItems();

    Object getInternal();
}
