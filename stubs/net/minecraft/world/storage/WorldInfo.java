// Stand-in for Minecraft 1.12.2: saved world properties.
package net.minecraft.world.storage;

import net.minecraft.world.GameType;
import net.minecraft.world.WorldSettings;

public class WorldInfo {
    private String levelName;
    private long totalTime;
    private long worldTime;
    private boolean raining;
    private boolean thundering;

    protected WorldInfo() {}

    public WorldInfo(WorldSettings settings, String name) {
        this.levelName = name;
    }

    public String func_76065_j() { return levelName; }

    public long func_82573_f() { return totalTime; }

    public long func_76073_f() { return worldTime; }

    public void func_76068_b(long time) { this.worldTime = time; }

    public boolean func_76059_o() { return raining; }

    public boolean func_76061_m() { return thundering; }
}
