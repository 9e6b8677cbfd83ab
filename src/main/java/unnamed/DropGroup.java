package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;

import net.minecraft.item.ItemStack;

@Getter
public class DropGroup {

    private final List<DropVariant> variants;
    private final int minRolls;
    private final int maxRolls;

    public DropGroup(List<DropVariant> variants, int minRolls, int maxRolls) {
        this.variants = variants;
        this.minRolls = minRolls;
        this.maxRolls = maxRolls;
    }

    public DropGroup(ItemStack stack, double chance) {
        this(Collections.singletonList(new DropVariant(stack, chance)), 1, 1);
    }

    public double getChance() {
        double chance = 0;
        for (DropVariant variant : variants) chance += variant.getChance();
        return chance;
    }

    public DropVariant getVariant(ItemStack stack) {
        for (DropVariant variant : variants) {
            if (ItemStack.func_179545_c(variant.getStack(), stack)) return variant;
        }
        return variants.get(0);
    }

    public List<ItemStack> getStacks() {
        List<ItemStack> stacks = new ArrayList<>(variants.size());
        for (DropVariant variant : variants) stacks.add(variant.getStack());
        return stacks;
    }
}
