// Stand-in for Minecraft 1.12.2: an entry of a loot pool.
package net.minecraft.world.storage.loot;

import java.util.Collection;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public abstract class LootEntry {
    protected final String entryName;
    protected final int field_186364_c;
    protected final int field_186365_d;
    protected final LootCondition[] field_186366_e;

    protected LootEntry(int weight, int quality, LootCondition[] conditions, String entryName) {
        this.field_186364_c = weight;
        this.field_186365_d = quality;
        this.field_186366_e = conditions;
        this.entryName = entryName;
    }

    public int func_186361_a(float luck) { return Math.max((int) Math.floor(field_186364_c + field_186365_d * luck), 0); }

    public String getEntryName() { return entryName; }

    public abstract void func_186363_a(Collection<ItemStack> stacks, Random rand, LootContext context);
}
