// Stand-in for JEI 4.x API (1.12): tells JEI how to tell apart the subtypes of an item.
package mezz.jei.api;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public interface ISubtypeRegistry {
    void registerSubtypeInterpreter(Item item, ISubtypeInterpreter interpreter);

    interface ISubtypeInterpreter {
        String apply(ItemStack itemStack);
    }
}
