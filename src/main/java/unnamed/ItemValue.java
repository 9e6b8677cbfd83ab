package unnamed;

import net.minecraft.item.ItemStack;

import lombok.Getter;

@Getter
public class ItemValue {

    private final ItemStack stack;
    private final int slot1Chance;
    private final int slot2Chance;
    private final int craftTime;
    private final int energyCost;

    public ItemValue(ItemStack stack, int slot1Chance, int slot2Chance, int craftTime, int energyCost) {
        this.stack = stack;
        this.slot1Chance = slot1Chance;
        this.slot2Chance = slot2Chance;
        this.craftTime = craftTime;
        this.energyCost = energyCost;
    }

    public boolean matches(ItemStack input) {
        return matches(input, false);
    }

    /** The input is the same item with at least the recipe's count; consume takes that count from it. */
    public boolean matches(ItemStack input, boolean consume) {
        if (input.func_190926_b() || !ItemStack.func_179545_c(stack, input) || input.func_190916_E() < stack.func_190916_E()) {
            return false;
        }
        if (consume) {
            input.func_190918_g(stack.func_190916_E());
        }
        return true;
    }
}
