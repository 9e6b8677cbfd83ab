// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: shared constants.
package ru.nikitavov.starngelib.util;

import net.minecraft.util.ResourceLocation;

public class ConstantLib {
    public static final ResourceLocation ICONS = new ResourceLocation("strangelib", "textures/gui/icons.png");
}
