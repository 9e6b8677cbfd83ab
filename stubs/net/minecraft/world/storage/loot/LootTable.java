// Stand-in for Minecraft 1.12.2 (with Forge additions): a loot table.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class LootTable {
    public static final LootTable field_186464_a = new LootTable(new LootPool[0]);

    private final List<LootPool> field_186466_c;

    public LootTable(LootPool[] pools) { this.field_186466_c = new ArrayList<>(Arrays.asList(pools)); }

    public List<ItemStack> func_186462_a(Random rand, LootContext context) {
        List<ItemStack> out = new ArrayList<>();
        for (LootPool pool : field_186466_c) pool.func_186449_b(out, rand, context);
        return out;
    }

    public LootPool getPool(String name) {
        for (LootPool p : field_186466_c) if (name.equals(p.getName())) return p;
        return null;
    }

    static boolean test(LootCondition[] conditions, Random rand, LootContext context) {
        if (conditions == null) return true;
        for (LootCondition c : conditions) if (!c.func_186618_a(rand, context)) return false;
        return true;
    }
}
