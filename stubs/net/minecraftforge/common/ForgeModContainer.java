// Stand-in for Forge 1.12.2: Forge's own config switches.
package net.minecraftforge.common;

public class ForgeModContainer {
    public static boolean forgeLightPipelineEnabled = true;
}
