// Stand-in for Minecraft 1.12.2: nether fortress generator.
package net.minecraft.world.gen.structure;

public class MapGenNetherBridge {
}
