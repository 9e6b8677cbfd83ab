/*
 * Estimates what a loot table can drop, for display, by walking its pools recursively and turning
 * each item entry into a DropVariant with a percent chance and a count range, grouped per pool
 * into DropGroups. Chances multiply down the walk, and roll ranges multiply through nested tables.
 * Private fields of tables, pools, entries, conditions and functions are read by reflection. The
 * table manager comes from the client world when it has one, else from a cached fallback.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootEntry;
import net.minecraft.world.storage.loot.LootEntryItem;
import net.minecraft.world.storage.loot.LootEntryTable;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.conditions.RandomChance;
import net.minecraft.world.storage.loot.conditions.RandomChanceWithLooting;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraft.world.storage.loot.functions.LootingEnchantBonus;
import net.minecraft.world.storage.loot.functions.SetCount;
import net.minecraft.world.storage.loot.functions.SetMetadata;
import net.minecraft.world.storage.loot.functions.Smelt;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

public class LootDropCalculator {

    /**
     * Tables nested below depth 8 return no groups; with depth starting at 0 this allows nine
     * levels and stops self-including tables from recursing without end.
     */
    private static final int MAX_DEPTH = 8;
    /**
     * Seed 0 makes the generic loot functions in createDrop give the same stack on every call.
     */
    private static final Random random = new Random(0);

    private static LootTableManager lootTableManager;

    private static LootTableManager getLootTableManager() {
        World world = Minecraft.func_71410_x().field_71441_e;
        if (world != null && world.func_184146_ak() != null) {
            return world.func_184146_ak();
        }
        if (lootTableManager == null) {
            lootTableManager = new LootTableManager(new File(new File("npcs_fake_world", "data"), "loot_tables"));
        }
        return lootTableManager;
    }

    /**
     * Starts the walk at chance 1.0, roll range 1..1 and depth 0; any exception is logged and an
     * empty list returned.
     */
    public static List<DropGroup> getDrops(ResourceLocation lootTableName) {
        try {
            return collectDrops(getLootTableManager().func_186521_a(lootTableName), 1.0, 1, 1, 0);
        } catch (Exception e) {
            ExpansionMod.logger.error("Failed to parse loot table {} for npc drop display", lootTableName, e);
            return Collections.emptyList();
        }
    }

    private static List<DropGroup> collectDrops(@Nullable LootTable table, double parentChance, int parentMin, int parentMax, int depth) {
        List<DropGroup> groups = new ArrayList<>();
        if (table == null || depth > MAX_DEPTH) {
            return groups;
        }

        // Example: a pool with one RandomChance of 0.5 and expected rolls 1.0 gets poolChance 0.5;
        // with entry weights 3 and 1, the first entry gets 0.5 × 0.75 = 0.375, shown as 37.5
        // percent.
        for (LootPool pool : (List<LootPool>) ObfuscationReflectionHelper.getPrivateValue(LootTable.class, table, "field_186466_c")) {
            List<LootEntry> entries = ObfuscationReflectionHelper.getPrivateValue(LootPool.class, pool, "field_186453_a");
            double poolChance = parentChance * getConditionChance((List<LootCondition>) ObfuscationReflectionHelper.getPrivateValue(LootPool.class, pool, "field_186454_b")) * getExpectedRolls(pool);
            // A pool rolling 2..3 inside a parent pool rolling 1..2 yields 2..6.
            int poolMin = parentMin * getMinRolls(pool);
            int poolMax = parentMax * getMaxRolls(pool);

            // Weights are read with argument 0; if they sum to 0, each entry gets an equal 1/size
            // share instead of a division by zero.
            double totalWeight = 0.0;
            for (LootEntry entry : entries) {
                totalWeight += entry.func_186361_a(0);
            }

            List<DropVariant> directDrops = new ArrayList<>();
            for (LootEntry entry : entries) {
                double entryChance = poolChance * (totalWeight > 0.0 ? (double) entry.func_186361_a(0) / totalWeight : 1.0 / entries.size()) * getEntryConditionChance(entry);
                if (entryChance <= 0.0) {
                    continue;
                }

                // Only item and table entries are handled; any other entry type adds nothing.
                if (entry instanceof LootEntryItem) {
                    DropVariant drop = createDrop((LootEntryItem) entry, entryChance);
                    if (drop != null) {
                        directDrops.add(drop);
                    }
                } else if (entry instanceof LootEntryTable) {
                    ResourceLocation nestedName = ObfuscationReflectionHelper.getPrivateValue(LootEntryTable.class, (LootEntryTable) entry, "field_186371_a");
                    LootTable nestedTable = getLootTableManager().func_186521_a(nestedName);
                    // The nested table inherits this entry's chance and this pool's roll range,
                    // and its groups land before this pool's own group.
                    groups.addAll(collectDrops(nestedTable, entryChance, poolMin, poolMax, depth + 1));
                }
            }

            // A pool whose entries were all skipped or nested adds no group of its own.
            if (!directDrops.isEmpty()) {
                groups.add(new DropGroup(directDrops, poolMin, poolMax));
            }
        }

        return groups;
    }

    @Nullable
    private static DropVariant createDrop(LootEntryItem entry, double chance) {
        Item item = ObfuscationReflectionHelper.getPrivateValue(LootEntryItem.class, entry, "field_186368_a");
        if (item == null) {
            return null;
        }

        ItemStack stack = new ItemStack(item);
        int minCount = 1;
        int maxCount = 1;

        LootFunction[] functions = ObfuscationReflectionHelper.getPrivateValue(LootEntryItem.class, entry, "field_186369_b");
        if (functions != null) {
            for (LootFunction function : functions) {
                if (function instanceof SetCount) {
                    RandomValueRange range = ObfuscationReflectionHelper.getPrivateValue(SetCount.class, (SetCount) function, "field_186568_a");
                    minCount = Math.max(0, MathHelper.func_76141_d(range.func_186509_a()));
                    maxCount = Math.max(minCount, MathHelper.func_76141_d(range.func_186512_b()));
                    stack.func_190920_e(Math.max(1, minCount));
                } else if (function instanceof SetMetadata) {
                    RandomValueRange metadata = ObfuscationReflectionHelper.getPrivateValue(SetMetadata.class, (SetMetadata) function, "field_186573_b");
                    stack.func_77964_b(MathHelper.func_76141_d(metadata.func_186509_a()));
                } else if (!(function instanceof Smelt) && !(function instanceof LootingEnchantBonus)) {
                    try {
                        stack = function.func_186553_a(stack, random, null);
                    } catch (Exception ignored) { }
                }
            }
        }

        if (stack.func_190926_b()) {
            return null;
        }

        return new DropVariant(stack, chance * 100.0, minCount, maxCount);
    }

    /**
     * When the helper's result for the upper roll value is at least 1, or rolls are null, the pool
     * counts as one roll; otherwise the average of both values is used, floored at 0.
     */
    private static double getExpectedRolls(LootPool pool) {
        RandomValueRange rolls = pool.getRolls();
        if (rolls == null || MathHelper.func_76141_d(rolls.func_186512_b()) >= 1) {
            return 1.0;
        }

        return Math.max(0.0, (rolls.func_186509_a() + rolls.func_186512_b()) / 2.0);
    }

    private static int getMinRolls(LootPool pool) {
        RandomValueRange rolls = pool.getRolls();
        return rolls == null ? 1 : Math.max(1, MathHelper.func_76141_d(rolls.func_186509_a()));
    }

    /**
     * Clamped to at least the minimum, so a reversed range gives max equal to min.
     */
    private static int getMaxRolls(LootPool pool) {
        RandomValueRange rolls = pool.getRolls();
        return rolls == null ? 1 : Math.max(getMinRolls(pool), MathHelper.func_76141_d(rolls.func_186512_b()));
    }

    private static double getEntryConditionChance(LootEntry entry) {
        LootCondition[] conditions = ObfuscationReflectionHelper.getPrivateValue(LootEntry.class, entry, "field_186366_e");
        if (conditions == null) {
            return 1.0;
        }

        double chance = 1.0;
        for (LootCondition condition : conditions) {
            chance *= getConditionChance(condition);
        }
        return chance;
    }

    /**
     * A null list or an empty one gives 1.0.
     */
    private static double getConditionChance(@Nullable List<LootCondition> conditions) {
        if (conditions == null) {
            return 1.0;
        }

        double chance = 1.0;
        for (LootCondition condition : conditions) {
            chance *= getConditionChance(condition);
        }
        return chance;
    }

    /**
     * Only the two random-chance conditions lower the chance, by their stored value;
     * RandomChanceWithLooting adds no looting bonus. Every other condition counts as always
     * passing.
     */
    private static double getConditionChance(LootCondition condition) {
        if (condition instanceof RandomChance) {
            return ObfuscationReflectionHelper.<Float, RandomChance>getPrivateValue(RandomChance.class, (RandomChance) condition, "field_186630_a");
        }
        if (condition instanceof RandomChanceWithLooting) {
            return ObfuscationReflectionHelper.<Float, RandomChanceWithLooting>getPrivateValue(RandomChanceWithLooting.class, (RandomChanceWithLooting) condition, "field_186627_a");
        }
        return 1.0;
    }

}
