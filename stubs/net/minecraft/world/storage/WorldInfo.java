// Stand-in for Minecraft 1.12.2: saved world properties.
package net.minecraft.world.storage;

import net.minecraft.world.GameType;
import net.minecraft.world.WorldSettings;

public class WorldInfo {
    private long randomSeed;
    private String levelName;
    private long totalTime;
    private long worldTime;
    private GameType gameType = GameType.SURVIVAL;
    private boolean raining;
    private boolean thundering;

    protected WorldInfo() {}

    public WorldInfo(WorldSettings settings, String name) {
        this.randomSeed = settings.func_77160_d();
        this.gameType = settings.func_77162_e();
        this.levelName = name;
    }

    public long func_76063_b() { return randomSeed; }

    public String func_76065_j() { return levelName; }

    public void func_76062_a(String name) { this.levelName = name; }

    public long func_82573_f() { return totalTime; }

    public void func_82572_b(long time) { this.totalTime = time; }

    public long func_76073_f() { return worldTime; }

    public void func_76068_b(long time) { this.worldTime = time; }

    public GameType func_76077_q() { return gameType; }

    public void func_76060_a(GameType type) { this.gameType = type; }

    public boolean func_76059_o() { return raining; }

    public void func_76084_b(boolean raining) { this.raining = raining; }

    public boolean func_76061_m() { return thundering; }

    public void func_76069_a(boolean thundering) { this.thundering = thundering; }
}
