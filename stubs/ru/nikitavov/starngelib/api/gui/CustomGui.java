// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: container screen with a background texture (drawing goes to the inert client stand-in).
package ru.nikitavov.starngelib.api.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

public class CustomGui<C extends Container> extends GuiContainer {
    protected final ResourceLocation texture;

    public CustomGui(ResourceLocation texture, C container) {
        super(container);
        this.texture = texture;
    }

    public void bindTexture(ResourceLocation texture) {
        if (field_146297_k != null) field_146297_k.func_110434_K().func_110577_a(texture);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        bindTexture(texture);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }
}
