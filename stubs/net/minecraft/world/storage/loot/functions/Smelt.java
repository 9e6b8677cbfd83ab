// Stand-in for Minecraft 1.12.2: smelts the stack (no furnace recipes here: the stack is kept).
package net.minecraft.world.storage.loot.functions;

import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class Smelt extends LootFunction {
    public Smelt(LootCondition[] conditions) { super(conditions); }

    public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) { return stack; }
}
