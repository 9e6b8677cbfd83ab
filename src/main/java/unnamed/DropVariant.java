/*
 * Immutable drop entry of an item stack, a chance and a count range; Lombok generates accessors,
 * equality and the four-field constructor.
 */
package unnamed;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.minecraft.item.ItemStack;

@Data
@AllArgsConstructor
public class DropVariant {

    private final ItemStack stack;
    private final double chance;
    private final int minCount;
    private final int maxCount;

    /**
     * Uses the stack's own count as both minimum and maximum, so the count range is fixed.
     */
    public DropVariant(ItemStack stack, double chance) {
        this(stack, chance, stack.func_190916_E(), stack.func_190916_E());
    }
}
