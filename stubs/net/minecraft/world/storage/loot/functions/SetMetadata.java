// Stand-in for Minecraft 1.12.2: sets the stack metadata.
package net.minecraft.world.storage.loot.functions;

import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class SetMetadata extends LootFunction {
    private final RandomValueRange field_186573_b;

    public SetMetadata(LootCondition[] conditions, RandomValueRange range) {
        super(conditions);
        this.field_186573_b = range;
    }

    public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {
        stack.func_77964_b(field_186573_b.func_186511_a(rand));
        return stack;
    }
}
