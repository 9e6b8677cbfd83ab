// Stand-in for Minecraft 1.12.2: the default player skin location.
package net.minecraft.client.resources;

import net.minecraft.util.ResourceLocation;

public class DefaultPlayerSkin {
    private static final ResourceLocation TEXTURE_STEVE = new ResourceLocation("textures/entity/steve.png");

    public static ResourceLocation func_177335_a() {
        return TEXTURE_STEVE;
    }
}
