// Stand-in for Minecraft 1.12.2: a server player's statistics (kept in memory).
package net.minecraft.stats;

public class StatisticsManagerServer extends StatisticsManager {
}
