// Stand-in for Minecraft 1.12.2: loot entry that rolls another table.
package net.minecraft.world.storage.loot;

import java.util.Collection;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class LootEntryTable extends LootEntry {
    protected final ResourceLocation field_186371_a;
    LootTableManager manager;

    public LootEntryTable(ResourceLocation table, int weight, int quality, LootCondition[] conditions, String entryName) {
        super(weight, quality, conditions, entryName);
        this.field_186371_a = table;
    }

    public void func_186363_a(Collection<ItemStack> stacks, Random rand, LootContext context) {
        if (manager == null) return;
        LootTable table = manager.func_186521_a(field_186371_a);
        stacks.addAll(table.func_186462_a(rand, context));
    }
}
