// Stand-in for Minecraft 1.12.2: loot entry giving an item.
package net.minecraft.world.storage.loot;

import java.util.Collection;
import java.util.Random;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;

public class LootEntryItem extends LootEntry {
    private final Item field_186368_a;
    private final LootFunction[] field_186369_b;

    public LootEntryItem(Item item, int weight, int quality, LootFunction[] functions, LootCondition[] conditions, String entryName) {
        super(weight, quality, conditions, entryName);
        this.field_186368_a = item;
        this.field_186369_b = functions;
    }

    public void func_186363_a(Collection<ItemStack> stacks, Random rand, LootContext context) {
        ItemStack stack = new ItemStack(field_186368_a);
        for (LootFunction f : field_186369_b) {
            if (LootTable.test(f.func_186554_a(), rand, context)) stack = f.func_186553_a(stack, rand, context);
        }
        if (!stack.func_190926_b()) stacks.add(stack);
    }
}
