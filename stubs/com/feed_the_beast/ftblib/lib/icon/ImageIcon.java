// Stand-in for FTB Library: an icon drawn from a texture.
package com.feed_the_beast.ftblib.lib.icon;

import net.minecraft.util.ResourceLocation;

public class ImageIcon extends Icon {
    public final ResourceLocation texture;

    public ImageIcon(ResourceLocation texture) {
        this.texture = texture;
    }
}
