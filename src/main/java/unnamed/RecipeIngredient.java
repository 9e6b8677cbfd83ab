/*
 * Bundles candidate input stacks with an output, a remainder, a meta byte and count bounds. Lombok
 * supplies the getters and a constructor that takes the fields in declaration order.
 */
package unnamed;

import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.RecipeHelper;

@Getter
@AllArgsConstructor
public class RecipeIngredient {
    private final List<ItemStack> stacks;

    private final ItemStack output;
    private final ItemStack remainder;
    private final byte meta;

    private final int minCount;
    private final int maxCount;

    /**
     * True when any candidate is item-equal to the input and the input count is at least the
     * candidate's. A candidate of 4 rejects 3 and accepts 5, and an empty list always gives false.
     */
    @CheckReturnValue
    public boolean matches(@Nonnull ItemStack in) {
        for (ItemStack it : getStacks()) {
            if (RecipeHelper.itemEquals(it, in) && in.func_190916_E() >= it.func_190916_E()) return true;
        }
        return false;
    }
}
