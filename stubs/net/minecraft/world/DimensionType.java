// Stand-in for Minecraft 1.12.2: dimension kind.
package net.minecraft.world;

public enum DimensionType {
    OVERWORLD(0, "overworld", "", ""),
    NETHER(-1, "the_nether", "_nether", "DIM-1"),
    THE_END(1, "the_end", "_end", "DIM1");

    private final int id;
    private final String name;
    private final String suffix;
    private final String directory;

    DimensionType(int id, String name, String suffix, String directory) {
        this.id = id;
        this.name = name;
        this.suffix = suffix;
        this.directory = directory;
    }

    public int func_186068_a() { return id; }

    public String func_186065_b() { return name; }

    public String func_186067_c() { return suffix; }

    public static DimensionType func_186069_a(int id) {
        for (DimensionType t : values()) if (t.id == id) return t;
        throw new IllegalArgumentException("Invalid dimension id " + id);
    }
}
