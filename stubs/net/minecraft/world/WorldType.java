// Stand-in for Minecraft 1.12.2: world generator type.
package net.minecraft.world;

public class WorldType {
    public static final WorldType field_77137_b = new WorldType("default");
    public static final WorldType field_77138_c = new WorldType("flat");

    private final String name;

    private WorldType(String name) { this.name = name; }

    public String func_77127_a() { return name; }
}
