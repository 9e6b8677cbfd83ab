// Stand-in for Minecraft 1.12.2: settings a world is created with.
package net.minecraft.world;

public final class WorldSettings {
    private final long seed;
    private final GameType gameType;

    public WorldSettings(long seed, GameType gameType, boolean mapFeatures, boolean hardcore, WorldType type) {
        this.seed = seed;
        this.gameType = gameType;
    }
}
