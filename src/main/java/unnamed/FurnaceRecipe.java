package unnamed;

import java.util.List;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

@Getter
public class FurnaceRecipe {

    private final List<ItemStack> stacks;
    private final ItemStack output;
    private final ItemStack remainder;
    private final byte chance;
    private final int energyPerTick;
    private final int minCount;

    public FurnaceRecipe(List<ItemStack> stacks, ItemStack output, ItemStack remainder, byte chance, int energyPerTick, int minCount) {
        this.stacks = stacks;
        this.output = output;
        this.remainder = remainder;
        this.chance = chance;
        this.energyPerTick = energyPerTick;
        this.minCount = minCount;
    }

    public int getEnergyCost() {
        return energyPerTick * minCount;
    }

    public boolean matches(ItemStack stack) {
        for (ItemStack input : stacks) {
            if (ItemHandlerHelper.canItemStacksStack(input, stack) && stack.func_190916_E() >= input.func_190916_E()) return true;
        }
        return false;
    }
}
