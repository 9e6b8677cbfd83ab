/*
 * Declares one player statistic for the anima nexus level, registers it on request, and sets a
 * player's value by passing the difference between the wanted level and the value the player's
 * statistics manager currently reports.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatBasic;
import net.minecraft.stats.StatisticsManagerServer;
import net.minecraft.util.text.TextComponentTranslation;

public class AnimaNexusStats {

    public static final StatBase animaNexusLevel = new StatBasic("stat.borealisexpansion.anima_nexus_level", new TextComponentTranslation("stat.borealisexpansion.anima_nexus_level"));

    public static void registerStat() {
        animaNexusLevel.func_75971_g();
    }

    public static void setStat(EntityPlayerMP player, StatBase stat, int level) {
        StatisticsManagerServer manager = player.func_147099_x();
        int currentValue = manager.func_77444_a(stat);

        // Example: current 3 and level 5 give delta 2; equal values make no call.
        int delta = level - currentValue;

        if (delta != 0) {
            player.func_71064_a(stat, delta);
        }
    }
}
