// Stand-in for Minecraft 1.12.2: base of tile entity renderers; drawing does nothing.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
    protected TileEntityRendererDispatcher field_147501_a;

    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }

    protected void func_147499_a(ResourceLocation location) {
    }

    protected World func_178459_a() {
        return field_147501_a.field_147550_f;
    }

    public void func_147497_a(TileEntityRendererDispatcher dispatcher) {
        this.field_147501_a = dispatcher;
    }

    public FontRenderer func_147498_b() {
        return field_147501_a.func_147548_a();
    }

    public boolean func_188185_a(T te) {
        return false;
    }
}
