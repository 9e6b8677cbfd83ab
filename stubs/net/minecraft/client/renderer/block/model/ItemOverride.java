// Stand-in for Minecraft 1.12.2: one item model override (model location chosen by item properties).
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ItemOverride {
    private final ResourceLocation location;

    public ItemOverride(ResourceLocation location) {
        this.location = location;
    }
}
