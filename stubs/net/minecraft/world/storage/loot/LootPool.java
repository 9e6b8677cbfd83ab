// Stand-in for Minecraft 1.12.2 (with Forge additions): a pool of a loot table.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class LootPool {
    private final List<LootEntry> field_186453_a;
    private final List<LootCondition> field_186454_b;
    private RandomValueRange rolls;
    private RandomValueRange bonusRolls;
    private final String name;

    public LootPool(LootEntry[] entries, LootCondition[] conditions, RandomValueRange rolls, RandomValueRange bonusRolls, String name) {
        this.field_186453_a = new ArrayList<>(Arrays.asList(entries));
        this.field_186454_b = new ArrayList<>(Arrays.asList(conditions));
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
        this.name = name;
    }

    public String getName() { return name; }

    public RandomValueRange getRolls() { return rolls; }

    public RandomValueRange getBonusRolls() { return bonusRolls; }

    public void setRolls(RandomValueRange rolls) { this.rolls = rolls; }

    public LootEntry getEntry(String name) {
        for (LootEntry e : field_186453_a) if (name.equals(e.getEntryName())) return e;
        return null;
    }

    public void func_186449_b(Collection<ItemStack> stacks, Random rand, LootContext context) {
        if (!LootTable.test(field_186454_b.toArray(new LootCondition[0]), rand, context)) return;
        int n = rolls.func_186511_a(rand) + (int) Math.floor(bonusRolls.func_186507_b(rand) * context.func_186491_f());
        for (int i = 0; i < n; i++) {
            List<LootEntry> valid = new ArrayList<>();
            int total = 0;
            for (LootEntry e : field_186453_a) {
                if (LootTable.test(e.field_186366_e, rand, context)) {
                    int w = e.func_186361_a(context.func_186491_f());
                    if (w > 0) {
                        valid.add(e);
                        total += w;
                    }
                }
            }
            if (total == 0) continue;
            int pick = rand.nextInt(total);
            for (LootEntry e : valid) {
                pick -= e.func_186361_a(context.func_186491_f());
                if (pick < 0) {
                    e.func_186363_a(stacks, rand, context);
                    break;
                }
            }
        }
    }
}
