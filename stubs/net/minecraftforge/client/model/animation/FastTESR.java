// Stand-in for Forge 1.12.2: a tile entity renderer that writes straight into the shared vertex buffer.
package net.minecraftforge.client.model.animation;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public abstract class FastTESR<T extends TileEntity> extends TileEntitySpecialRenderer<T> {
    @Override
    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        renderTileEntityFast(te, x, y, z, partialTicks, destroyStage, alpha, buffer);
    }

    public abstract void renderTileEntityFast(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha, BufferBuilder buffer);
}
