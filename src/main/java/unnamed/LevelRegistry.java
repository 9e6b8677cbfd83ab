/*
 * Builds level rewards from the keys of DarkCrystalBlock.oreCapacity. rebuild fills a list in key
 * iteration order and a map keyed by level minus one, and get reads from that map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import net.minecraft.item.ItemStack;

public class LevelRegistry {
    public static final HashMap<Integer, LevelReward> levelsByIndex = new HashMap<>();
    public static final ArrayList<LevelReward> levels = new ArrayList<>();

    /**
     * Rebuilds all levels from the keys of the ore-capacity table.
     *
     * <p>Each level costs {@code level * 5} material items split into stacks of at
     * most 64. Rewards are indexed by {@code level - 1}.</p>
     */
    public static void rebuild() {
        levelsByIndex.clear();
        levels.clear();
        for (Integer level : (Collection<Integer>) (Collection) DarkCrystalBlock.oreCapacity.func_177700_c()) {
            ItemStack material = new ItemStack(ModContent.destructionMatrix, 1, 4);

            int materialCount = 5 * level;
            // This is ceiling division: level 13 needs 65 items, which gives 65/64 = 1 plus 1 for
            // the remainder, so two stacks of 64 and 1.
            int stackCount = (materialCount / 64) + (materialCount % 64 == 0 ? 0 : 1);
            ItemStack[] stacks = new ItemStack[stackCount];
            for (int i = 0; materialCount > 0 && i < stacks.length; ++i) {
                int stackSize = Math.min(64, materialCount);
                materialCount -= stackSize;
                ItemStack stack = material.func_77946_l();
                stack.func_190920_e(stackSize);
                stacks[i] = stack;
            }

            // The ore stack's metadata is level - 1, matching the map key; if the oreCapacity
            // table has no keys, both collections stay empty.
            LevelReward reward = new LevelReward(new ItemStack(ModBlocks.darkOre, 1, level - 1), level * 60, stacks);
            levels.add(reward);
            levelsByIndex.put(level - 1, reward);
        }
    }

    public static LevelReward get(int level) {
        // getOrDefault with null behaves like get: an unknown index gives null, and index 0 means
        // level 1.
        return levelsByIndex.getOrDefault(level, null);
    }
}
