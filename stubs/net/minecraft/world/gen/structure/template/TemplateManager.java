// Stand-in for Minecraft 1.12.2: structure template store.
package net.minecraft.world.gen.structure.template;

public class TemplateManager {
}
