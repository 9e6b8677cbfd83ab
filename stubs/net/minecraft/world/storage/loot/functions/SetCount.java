// Stand-in for Minecraft 1.12.2: sets the stack count.
package net.minecraft.world.storage.loot.functions;

import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class SetCount extends LootFunction {
    private final RandomValueRange field_186568_a;

    public SetCount(LootCondition[] conditions, RandomValueRange range) {
        super(conditions);
        this.field_186568_a = range;
    }

    public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {
        stack.func_190920_e(field_186568_a.func_186511_a(rand));
        return stack;
    }
}
