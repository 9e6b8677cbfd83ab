// Stand-in for Minecraft 1.12.2: a player's statistic values.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayer;

public class StatisticsManager {
    protected final Map<StatBase, Integer> field_150875_a = new HashMap<>();

    public void func_150871_b(EntityPlayer player, StatBase stat, int amount) { func_150873_a(player, stat, func_77444_a(stat) + amount); }

    public void func_150873_a(EntityPlayer player, StatBase stat, int value) { field_150875_a.put(stat, value); }

    public int func_77444_a(StatBase stat) {
        Integer v = field_150875_a.get(stat);
        return v == null ? 0 : v;
    }
}
