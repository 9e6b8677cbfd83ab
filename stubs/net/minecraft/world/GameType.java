// Stand-in for Minecraft 1.12.2: game mode.
package net.minecraft.world;

public enum GameType {
    NOT_SET(-1, "", ""),
    SURVIVAL(0, "survival", "s"),
    CREATIVE(1, "creative", "c"),
    ADVENTURE(2, "adventure", "a"),
    SPECTATOR(3, "spectator", "sp");

    private final int id;
    private final String name;
    private final String shortName;

    GameType(int id, String name, String shortName) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
    }

    public int func_77148_a() { return id; }

    public String func_77149_b() { return name; }

    public boolean func_82752_c() { return this == ADVENTURE || this == SPECTATOR; }

    public boolean func_77145_d() { return this == CREATIVE; }

    public boolean func_77144_e() { return this == SURVIVAL || this == ADVENTURE; }

    public static GameType func_77146_a(int id) {
        for (GameType t : values()) if (t.id == id) return t;
        return SURVIVAL;
    }
}
